/*
 * Pairs a presenter that sends two contacts, each as name, phone and relation strings, with a
 * view. The view supplies those names and phones plus a contacts JSON string, and receives a
 * UserInfoBean or an ApiException.
 */
package com.ixdabex.moneygovernor.ui.project.contract;

import android.content.Context;

import com.ixdabex.moneygovernor.bean.UserInfoBean;

import me.melrenor.quickcore.util.ApiException;

/**
 * 联系人信息
 */
public interface IContactInfoContract {

    interface ContactInfoPresenter {
        void postUserContact(Context context, String firstName, String firstPhone, String firstRelation,
                             String secondName, String secondPhone, String secondRelation);
    }

    interface ContactInfoView {
        void onSuccess(UserInfoBean data);

        void chooseContact(int requestCode);

        String getFirstName();

        String getFirstPhone();

        String getSecondName();

        String getSecondPhone();

        String getContactsJson();

        void showProgress();

        void onFailed(ApiException data);
    }
}
