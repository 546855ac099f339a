/*
 * Sends a user feedback record with up to four optional images as one multipart request. The user
 * id and text go as plain-text parts, and each non-null File becomes an image part. Before the
 * call is built, the user id and text are also written into static state on RequestInterceptor,
 * which every caller shares. The request result is delivered to the FeedBackView as either a
 * success string or an error message.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.net.RequestInterceptor;
import com.ixdabex.moneygovernor.service.IMyService;
import com.ixdabex.moneygovernor.ui.me.contract.IMyContract;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;
import me.melrenor.quickcore.util.RespBase;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackPresenter extends QuickPresenter implements IMyContract.FeedBackPresenter {

    /**
     * Parts built by postFeedBack. Each field is cleared on every call and then assigned only when
     * its matching File argument is non-null.
     */
    private MultipartBody.Part imagePart1 = null;
    private MultipartBody.Part imagePart2 = null;
    private MultipartBody.Part imagePart3 = null;
    private MultipartBody.Part imagePart4 = null;
    /**
     * Kept alongside the superclass copy because ModelAndView.create needs it for the request.
     */
    private ModelHelper modelHelper;

    @Inject
    public FeedBackPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void postFeedBack(String user_id, String feedback_content, File file1, File file2, File file3, File file4) {
        // Clearing all four first stops a part built by an earlier call from being resent. For
        // example, if the last call had four files and this one has only file1, then imagePart2 to
        // imagePart4 become null instead of keeping the old images.
        this.imagePart1 = this.imagePart2 = this.imagePart3 = this.imagePart4 = null;

        if (file1 != null) {
            this.imagePart1 = MultipartBody.Part.createFormData("files", "",
                    RequestBody.create(MediaType.parse("image/*"), file1));
        }

        // The four checks are independent. Passing file1 and file3 only sets imagePart1 and
        // imagePart3, while the other two stay null in their positions.
        if (file2 != null) {
            this.imagePart2 = MultipartBody.Part.createFormData("files", "",
                    RequestBody.create(MediaType.parse("image/*"), file2));
        }

        if (file3 != null) {
            this.imagePart3 = MultipartBody.Part.createFormData("files", "",
                    RequestBody.create(MediaType.parse("image/*"), file3));
        }


        if (file4 != null) {
            this.imagePart4 = MultipartBody.Part.createFormData("files", "",
                    RequestBody.create(MediaType.parse("image/*"), file4));
        }

        // Both text values are sent as text/plain parts built straight from the strings.
        RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), user_id);
        RequestBody contentBody = RequestBody.create(MediaType.parse("text/plain"), feedback_content);

        // These are static members, so the flag and the two map entries are shared by every
        // request that goes through RequestInterceptor. They are set here, before the service call
        // is created.
        RequestInterceptor.outSign = true;
        RequestInterceptor.extraMap.put("user_id", user_id);
        RequestInterceptor.extraMap.put("feedback_content", feedback_content);

        // The two text parts go first, then the image parts in the order imagePart1 to imagePart4.
        Flowable<RespBase<String>> call = service(IMyService.class).postUserFeedbackRecord(userIdBody, contentBody,
                this.imagePart1, this.imagePart2, this.imagePart3, this.imagePart4);


        // The String from a successful response goes to postFeedBackResult; a failure passes only
        // the ApiException message to postFeedBackFail.
        ModelAndView.create(view(IMyContract.FeedBackView.class), modelHelper)
                .request(call,
                        new ViewEvent<IMyContract.FeedBackView, String>() {
                            @Override
                            public void call(IMyContract.FeedBackView view, String data) {
                                view.postFeedBackResult(data);
                            }
                        },
                        new ViewEvent<IMyContract.FeedBackView, ApiException>() {
                            @Override
                            public void call(IMyContract.FeedBackView view, ApiException data) {
                                view.postFeedBackFail(data.getMessage());
                            }
                        });
    }
}
