/*
 * Defines the contract between the area product screen and its presenter. The view supplies the
 * product id, user id and product name as request inputs, and gets each presenter result through a
 * success or failure callback. The presenter exposes requests for product details, the user
 * profile, the two application checks and the loan submission.
 */
package com.ixdabex.moneygovernor.ui.areaproduct;

import com.ixdabex.moneygovernor.bean.AreaProductDetailsBean;
import com.ixdabex.moneygovernor.bean.JudgeUserApplyBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;

import me.melrenor.quickcore.mvp.BaseView;
import me.melrenor.quickcore.util.ApiException;

public interface AreaProcuctContract {
    interface AreaView extends BaseView {

         public long getProductId();

         public  String getUserId_2();

       public  String getProductName();

        void onSuccess(AreaProductDetailsBean data);

        void onFailed(ApiException s);

        void onFindUserInfoSuccess(UserInfoBean data);

        void onFindUserInfoFail(String data);

        void judgeIsWriteSuccess(JudgeUserApplyBean data);

        void judgeIsWriteFailed(String data);

        void onSupplementalById(JudgeUserApplyBean data);


    }
    interface AreaPresenter {

        void findRegionInfoByid(long productId, String userId, String productName);

        void findAppUserArchivesInfo(String userId_2);

        void judgeIsWriteUserBaseByUserId(String userId_2);

        void findUserSupplementalByUserId(String userId, long productId);

        void loansProducts(String userId_2, long productId, String collectMoney, String collectTime);
    }

}
