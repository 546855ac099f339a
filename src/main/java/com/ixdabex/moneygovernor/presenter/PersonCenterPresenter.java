/*
 * Handles the personal-info screen: loading the user's archive info, uploading a new avatar image,
 * and changing gender, each through IPersonCenterService with results sent to
 * IPersonCenterInfoView. Every request goes through ModelAndView with the attached view and the
 * shared ModelHelper. The avatar upload also sets static fields on RequestInterceptor before its
 * request, so that state is shared with every other request in the process.
 */
package com.ixdabex.moneygovernor.presenter;

import android.content.Context;
import android.widget.Toast;

import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.net.RequestInterceptor;
import com.ixdabex.moneygovernor.service.IPersonCenterService;
import com.ixdabex.moneygovernor.ui.me.contract.IPersonCenterContract;

import java.io.File;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonCenterPresenter extends QuickPresenter implements IPersonCenterContract.IPersonCenterInfoPresenter {
    /**
     * Passed to ModelAndView.create together with the view on every request.
     */
    private ModelHelper modelHelper;

    @Inject
    public PersonCenterPresenter(ModelHelper modelHelper){
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    /**
     * Holds the multipart part of the latest avatar upload. Each call to modifyUserHeadUrl that
     * passes the null check overwrites it, and nothing else in this class reads it.
     */
    private MultipartBody.Part avatarPart = null;
    @Override
    public void findAppUserArchivesInfo(String user_id) {
        // On success the UserInfoBean goes to onSuccessInfo; the failure callback below has no
        // body, so the view gets no notice when this call fails.
        ModelAndView.create(view(IPersonCenterContract.IPersonCenterInfoView.class),modelHelper)
                .request(service(IPersonCenterService.class).findAppUserArchivesInfo(user_id), new ViewEvent<IPersonCenterContract.IPersonCenterInfoView, UserInfoBean>() {
                    @Override
                    public void call(IPersonCenterContract.IPersonCenterInfoView view, UserInfoBean data) {
                        view.onSuccessInfo(data);
                    }
                }, new ViewEvent<IPersonCenterContract.IPersonCenterInfoView, ApiException>() {
                    @Override
                    public void call(IPersonCenterContract.IPersonCenterInfoView view, ApiException data) {
                    }
                });
    }

    @Override
    public void modifyUserHeadUrl(Context activity,File headerFile,String userId) {
        // A null file shows a short toast on the given Context and returns before any field is set
        // or any request is made; this toast is the only use of the Context.
        if(headerFile == null){
            Toast.makeText(activity, "头像不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        avatarPart = MultipartBody.Part.createFormData("file", "", RequestBody.create(MediaType.parse("image/*"), headerFile));
        RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"),userId);
        // These static RequestInterceptor fields are set before the request is issued, so they are
        // in place when it runs. Because they are static, they are shared by all requests and stay
        // set after this method returns unless other code resets them.
        RequestInterceptor.outSign = true;
        RequestInterceptor.extraMap.put("userId",userId);
        ModelAndView.create(view(IPersonCenterContract.IPersonCenterInfoView.class),modelHelper)
                .request(service(IPersonCenterService.class).modifyUserHeaderUrl(userIdBody,avatarPart), new ViewEvent<IPersonCenterContract.IPersonCenterInfoView, String>() {
                    @Override
                    public void call(IPersonCenterContract.IPersonCenterInfoView view, String data) {
                        // The server's String is ignored; only success is signalled.
                        view.onHeaderSuccess();
                    }
                }, new ViewEvent<IPersonCenterContract.IPersonCenterInfoView, ApiException>() {
                    @Override
                    public void call(IPersonCenterContract.IPersonCenterInfoView view, ApiException data) {
                        // Only the exception message is forwarded.
                        view.onHeaderFail(data.getMessage());
                    }
                });
    }

    @Override
    public void modifyUserGender(String userId,int gender) {
        // userId and gender are forwarded unchanged, with no range check on the gender value.
        ModelAndView.create(view(IPersonCenterContract.IPersonCenterInfoView.class),modelHelper)
                .request(service(IPersonCenterService.class).modifyUserGender(userId,gender), new ViewEvent<IPersonCenterContract.IPersonCenterInfoView, String>() {
                    @Override
                    public void call(IPersonCenterContract.IPersonCenterInfoView view, String data) {
                        // Unlike the avatar path, the server's String reply is passed on to the
                        // view.
                        view.onGenderSuccess(data);
                    }
                }, new ViewEvent<IPersonCenterContract.IPersonCenterInfoView, ApiException>() {
                    @Override
                    public void call(IPersonCenterContract.IPersonCenterInfoView view, ApiException data) {
                        view.onGenderFail(data.getMessage());
                    }
                });
    }
}
