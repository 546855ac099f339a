/*
 * Sends identity-verification requests through IDCardAccreditationService: a liveness photo with
 * its delta string, three ID card images, and a status query. Results go to the
 * ILoanContract.IDCardAccreditationView returned by view(). The two upload methods build multipart
 * forms. Before creating their call, they set outSign and add plain-text copies of some fields to
 * the static extraMap on RequestInterceptor, which is state shared by every request in the
 * process. The status query touches neither.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.FaceAddEngineBean;
import com.ixdabex.moneygovernor.bean.IDCardAccreditationBean;
import com.ixdabex.moneygovernor.bean.QueryFaceBean;
import com.ixdabex.moneygovernor.net.RequestInterceptor;
import com.ixdabex.moneygovernor.service.IDCardAccreditationService;
import com.ixdabex.moneygovernor.ui.project.contract.ILoanContract;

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
 * 身份认证
 */

public class IDCardAccreditationPresenter extends QuickPresenter implements ILoanContract.IDCardPresenter {
    /**
     * The same helper given to the superclass, kept for the ModelAndView.create calls.
     */
    private ModelHelper modelHelper;

    @Inject
    public IDCardAccreditationPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }



    /**
     * 提交人脸核验照片
     */
    @Override
    public void startFaceVideo(String user_id, String delta, File image_best) {

        MultipartBody.Part part = MultipartBody.Part.createFormData("image_best",
                "OcrLiveness.jpg", RequestBody.create(MediaType.parse("image/*"), image_best));
        // delta and user_id become text/plain parts, so they travel in the same multipart form as
        // the image.
        RequestBody deltaBody = RequestBody.create(MediaType.parse("text/plain"), delta);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), user_id);

        // The flag and map are static and are set before the call is created and issued, so the
        // interceptor can see them for this request. Each put overwrites any earlier value under
        // the same key.
        RequestInterceptor.outSign = true;
        RequestInterceptor.extraMap.put("user_id", user_id);
        RequestInterceptor.extraMap.put("delta", delta);
        Flowable<RespBase<FaceAddEngineBean>> call = service(IDCardAccreditationService.class).getFaceAddEngine(userId, deltaBody, part);
        ModelAndView.create(view(ILoanContract.IDCardAccreditationView.class), modelHelper)
                .request(call, new ViewEvent<ILoanContract.IDCardAccreditationView, FaceAddEngineBean>() {
                    @Override
                    public void call(ILoanContract.IDCardAccreditationView view, FaceAddEngineBean data) {
                        view.onFaceEngineSuccess(data);
                    }
                }, new ViewEvent<ILoanContract.IDCardAccreditationView, ApiException>() {
                    @Override
                    public void call(ILoanContract.IDCardAccreditationView view, ApiException data) {
                        // Only the message text reaches the view, not the ApiException.
                        view.onFaceEngineFailed(data.getMessage());
                    }
                });

    }
    /**
     * 身份认证
     */
    @Override
    public void postIDCardCertification(String user_id, File id_card_front, File id_card_back, File face_card_photo) {
        // Each image part has an empty file name, so only the part names id_card_front,
        // id_card_back and face_card_photo tell the three files apart.
        MultipartBody.Part frontPart = MultipartBody.Part.createFormData("id_card_front", "",
                RequestBody.create(MediaType.parse("image/*"), id_card_front));
        MultipartBody.Part backPart = MultipartBody.Part.createFormData("id_card_back", "",
                RequestBody.create(MediaType.parse("image/*"), id_card_back));
        MultipartBody.Part facePart = MultipartBody.Part.createFormData("face_card_photo", "",
                RequestBody.create(MediaType.parse("image/*"), face_card_photo));
        RequestBody userID = RequestBody.create(MediaType.parse("text/plain"), user_id);
        RequestInterceptor.outSign = true;
        // Only user_id is added here. A delta put by an earlier startFaceVideo call stays in the
        // shared map.
        RequestInterceptor.extraMap.put("user_id", user_id);
        Flowable<RespBase<IDCardAccreditationBean>> call = service(IDCardAccreditationService.class)
                .postUserIdentityInfo(userID, frontPart, backPart, facePart);
        ModelAndView.create(view(ILoanContract.IDCardAccreditationView.class), modelHelper)
                .request(call, new ViewEvent<ILoanContract.IDCardAccreditationView, IDCardAccreditationBean>() {
                    @Override
                    public void call(ILoanContract.IDCardAccreditationView view, IDCardAccreditationBean data) {
                        view.onIDCardCertificationSuccess(data);
                    }
                }, new ViewEvent<ILoanContract.IDCardAccreditationView, ApiException>() {
                    @Override
                    public void call(ILoanContract.IDCardAccreditationView view, ApiException data) {
                        view.onIDCardCertificationFail(data.getMessage());
                    }
                });
    }

    /**
     * 查询人脸核验状态
     */
    @Override
    public void postQueryFaceVideo(String user_id) {
        // Sends the user id as a plain argument, with no multipart form and no change to the
        // RequestInterceptor flag or map.
        Flowable<RespBase<QueryFaceBean>> call = service(IDCardAccreditationService.class).findZmxyFace(user_id);
        ModelAndView.create(view(ILoanContract.IDCardAccreditationView.class), modelHelper)
                .request(call, new ViewEvent<ILoanContract.IDCardAccreditationView, QueryFaceBean>() {
                    @Override
                    public void call(ILoanContract.IDCardAccreditationView view, QueryFaceBean data) {
                        view.onQueryFaceSuccess(data);
                    }
                }, new ViewEvent<ILoanContract.IDCardAccreditationView, ApiException>() {
                    @Override
                    public void call(ILoanContract.IDCardAccreditationView view, ApiException data) {
                    }
                });
    }

}
