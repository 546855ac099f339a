/*
 * Declares a presenter and view pair: the presenter takes a user id, or a user id with a name and
 * ID card number, and the view exposes those inputs and receives result beans or failure messages.
 */
package com.ixdabex.moneygovernor.ui.me.contract;

import com.ixdabex.moneygovernor.bean.AuthorizationBean;
import com.ixdabex.moneygovernor.bean.ZmxyBean;

public interface AuthenContract {

    interface zmxyAuthEnginePresenter {
        void getZmxyAuthEngine(String user_id);

        void getZmxyTrueName(String userId, String trueName, String idCard);
    }

    interface getZmxyAuthEngine {

        String getTrueName();

        String getIdCard();

        String getUserId_2();

        void onTrueSuccess(AuthorizationBean data);

        void onSuccess(ZmxyBean data);

        void onFail(String msg);

        void onTrueFail(String msg);

    }

}
