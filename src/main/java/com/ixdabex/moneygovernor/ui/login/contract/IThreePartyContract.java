package com.ixdabex.moneygovernor.ui.login.contract;

import com.ixdabex.moneygovernor.bean.ThreePartyBean;

public interface IThreePartyContract {
    interface IfUserPresenter{
        void postIfUser(String openId);
    }
    interface IfUserView{
        /**
         * Success carries a String, despite the parameter name loginBean.
         */
        void IfUserSuccess(String loginBean);
        void IfUserFail(String msg);
    }

    interface ThreePartyPresenter{
        /**
         * Every argument except type is a String, so the seven must be passed in exactly this
         * order.
         */
        void postThreeParty(String openId, String token, String phoneNumber, int type, String nickName, String imageUrl, String sex);
    }
    interface ThreePartyView{
        void ThreePartySuccess(ThreePartyBean threePartyBean);
        void ThreePartyFail(String msg);
    }
}
