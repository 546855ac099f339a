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

/**
 * Sends a feedback form with up to four optional images as one multipart request.
 */
public class FeedBackPresenter extends QuickPresenter implements IMyContract.FeedBackPresenter {

    /**
     * Parts built by postFeedBack. Each field is cleared on every call and then assigned only when
     * its matching File argument is non-null.
     */
    private MultipartBody.Part File1 = null;
    private MultipartBody.Part File2 = null;
    private MultipartBody.Part File3 = null;
    private MultipartBody.Part File4 = null;
    private ModelHelper modelHelper;

    @Inject
    public FeedBackPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void postFeedBack(String user_id, String feedback_content, File File1, File File2, File File3, File File4) {
        this.File1 = this.File2 = this.File3 = this.File4 = null;

        if (File1 != null) {
            this.File1 = MultipartBody.Part.createFormData("files", "",
                    RequestBody.create(MediaType.parse("image/*"), File1));
        }

        if (File2 != null) {
            this.File2 = MultipartBody.Part.createFormData("files", "",
                    RequestBody.create(MediaType.parse("image/*"), File2));
        }

        if (File3 != null) {
            this.File3 = MultipartBody.Part.createFormData("files", "",
                    RequestBody.create(MediaType.parse("image/*"), File3));
        }


        if (File4 != null) {
            this.File4 = MultipartBody.Part.createFormData("files", "",
                    RequestBody.create(MediaType.parse("image/*"), File4));
        }

        // user_id and feedback_content must not be null, because RequestBody.create reads them as
        // strings.
        RequestBody UserId = RequestBody.create(MediaType.parse("text/plain"), user_id);
        RequestBody FeedbackContent = RequestBody.create(MediaType.parse("text/plain"), feedback_content);

        // The same two values also go into RequestInterceptor's static fields before the call is
        // built. Those assignments are shared by the whole process, not kept per request.
        RequestInterceptor.outSign = true;
        RequestInterceptor.extraMap.put("user_id", user_id);
        RequestInterceptor.extraMap.put("feedback_content", feedback_content);

        // The two text parts go first, then the image parts in the order File1 to File4.
        Flowable<RespBase<String>> call = service(IMyService.class).postUserFeedbackRecord(UserId, FeedbackContent,
                this.File1, this.File2, this.File3, this.File4);


        ModelAndView.create(view(IMyContract.FeedBackView.class), modelHelper)
                .request(call,
                        new ViewEvent<IMyContract.FeedBackView, String>() {
                            @Override
                            public void call(IMyContract.FeedBackView view, String data) {
                                // On success the view receives the response string unchanged.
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
