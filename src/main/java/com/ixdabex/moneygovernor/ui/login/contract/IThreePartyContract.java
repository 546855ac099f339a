package com.ixdabex.moneygovernor.ui.login.contract;

import com.ixdabex.moneygovernor.bean.ThreePartyBean;

public interface IThreePartyContract {
    interface IfUserPresenter{
        void postIfUser(String phone);
    }
    interface IfUserView{
        void IfUserSuccess(String result);
        void IfUserFail(String msg);
    }

    interface ThreePartyPresenter{
        /**
         * Every argument except loginType is a String, so the seven must be passed in exactly this
         * order.
         */
        void postThreeParty(String accessToken, String phone, String openId, int loginType, String smsCode, String password, String unionId);
    }
    interface ThreePartyView{
        void ThreePartySuccess(ThreePartyBean threePartyBean);
        void ThreePartyFail(String msg);
    }
}
