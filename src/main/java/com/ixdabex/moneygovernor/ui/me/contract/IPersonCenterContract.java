/*
 * Declares the presenter and view contracts for editing the personal profile: loading archive
 * info, changing gender, uploading a head image file, changing city and address, and changing the
 * user name. Views report results through success callbacks and failure messages. Some views also
 * supply the user id and field values.
 */
package com.ixdabex.moneygovernor.ui.me.contract;

import android.content.Context;

import com.ixdabex.moneygovernor.bean.UserInfoBean;

import java.io.File;

public interface IPersonCenterContract {

    interface IPersonCenterInfoPresenter {

        void findAppUserArchivesInfo(String userId);

        /**
         * Gender goes in as an int, but onGenderSuccess receives it back as a String.
         */
        void modifyUserGender(String userId, int gender);

        /**
         * Needs a Context as well as the image file and the user id.
         */
        void modifyUserHeadUrl(Context context, File file, String user_id);
    }

    interface IPersonCenterInfoView {

        void onSuccessInfo(UserInfoBean data);

        void oonFailInfo(String msg);

        void onGenderSuccess(String sex);

        void onGenderFail(String msg);

        void onHeaderSuccess();

        void onHeaderFail(String msg);

        String getUserId_2();
    }

    /**
     * 修改用户地址信息
     */
    interface modifyUserCityPresenter {

        /**
         * City, address, user id and city code (the caller's adCode) go as separate strings, in the
         * order the service sends them; IAddressView supplies the first three.
         */
        void modifyUserCity(String city, String address, String userId, String cityCode);

    }

    interface IAddressView {

        void onSuccess();

        void onFail(String msg);

        String getAddress();

        String getUserId_2();

        String getCity();
    }

    /**
     * 修改用户名
     */
    interface modifyUserUserNamePresenter {

        void modifyUserUserName(String user_id, String user_name);

    }

    /**
     * Neither callback carries data; only a failure gives a message.
     */
    interface updateNickNameView {

        void onSuccess();

        void onFail(String msg);

    }


}
