/*
 * Sends a nickname change for a user through IPersonCenterService and reports the result to the
 * update-nickname view. A missing user id stops the method before any request is made or any view
 * callback runs.
 */
package com.ixdabex.moneygovernor.presenter;

import android.text.TextUtils;

import com.ixdabex.moneygovernor.service.IPersonCenterService;
import com.ixdabex.moneygovernor.ui.me.contract.IPersonCenterContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class NickNamePresenter extends QuickPresenter implements IPersonCenterContract.modifyUserUserNamePresenter {

    private ModelHelper modelHelper;

    @Inject
    public NickNamePresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void modifyUserUserName(String userId, String userName) {
        // TextUtils.isEmpty is true for null and for zero-length text, so in either case the
        // method returns silently and the view gets neither onSuccess nor onFail. userName is not
        // checked and is sent as given.
        if(TextUtils.isEmpty(userId))
            return;
        ModelAndView.create(view(IPersonCenterContract.updateNickNameView.class),modelHelper)
                .request(service(IPersonCenterService.class).modifyUserUserName(userId,userName), new ViewEvent<IPersonCenterContract.updateNickNameView, String>() {
                    @Override
                    public void call(IPersonCenterContract.updateNickNameView view, String data) {
                        // The String returned by the server is ignored; the view is only told that
                        // the call succeeded.
                        view.onSuccess();
                    }
                }, new ViewEvent<IPersonCenterContract.updateNickNameView, ApiException>() {
                    @Override
                    public void call(IPersonCenterContract.updateNickNameView view, ApiException data) {
                        // Only the exception message is passed to the view.
                        view.onFail(data.getMessage());
                    }
                });
    }
}
