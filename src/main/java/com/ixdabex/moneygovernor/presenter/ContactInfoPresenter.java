package com.ixdabex.moneygovernor.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.service.IAuthenService;
import com.ixdabex.moneygovernor.ui.project.contract.IContactInfoContract;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 * 紧急联系人：校验两位联系人后提交
 */
public class ContactInfoPresenter extends QuickPresenter implements IContactInfoContract.ContactInfoPresenter {

    /**
     * Set through setView; used for the progress and the address book before the request.
     */
    private IContactInfoContract.ContactInfoView view;

    private ModelHelper modelHelper;

    public void setView(IContactInfoContract.ContactInfoView view) {
        this.view = view;
    }

    @Inject
    public ContactInfoPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void postUserContact(Context context, String firstName, String firstPhone, String firstRelation,
                                String secondName, String secondPhone, String secondRelation) {
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(firstPhone)) {
            Utils.showToast(context, "请选择第一联系人");
        } else if (TextUtils.isEmpty(firstRelation)) {
            Utils.showToast(context, "请选择与第一联系人的关系");
        } else if (TextUtils.isEmpty(secondName) || TextUtils.isEmpty(secondPhone)) {
            Utils.showToast(context, "请选择第二联系人");
        } else if (TextUtils.isEmpty(secondRelation)) {
            Utils.showToast(context, "请选择与第二联系人的关系");
        } else {
            view.showProgress();
            String userId = SharedHelper.getString(context, "user_id", "");
            ModelAndView.create(view(IContactInfoContract.ContactInfoView.class), modelHelper)
                    .request(service(IAuthenService.class).postUserContact(userId, firstName, secondName,
                            firstRelation, secondRelation, firstPhone, secondPhone, view.getContactsJson()),
                            new ViewEvent<IContactInfoContract.ContactInfoView, UserInfoBean>() {
                                @Override
                                public void call(IContactInfoContract.ContactInfoView view, UserInfoBean data) {
                                    view.onSuccess(data);
                                }
                            }, new ViewEvent<IContactInfoContract.ContactInfoView, ApiException>() {
                                @Override
                                public void call(IContactInfoContract.ContactInfoView view, ApiException data) {
                                    view.onFailed(data);
                                }
                            });
        }
    }
}
