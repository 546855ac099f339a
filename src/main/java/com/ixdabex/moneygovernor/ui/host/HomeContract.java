/*
 * Defines the MVP contract for the home screen: the Presenter side lists the requests the screen
 * can start, and the View side, which the screen implements, receives each outcome through a
 * result callback or an error callback. The View also supplies the user id and city code that the
 * presenter can read back when building requests. Presenter methods return nothing, so their
 * results can only reach the screen through these View callbacks.
 */
package com.ixdabex.moneygovernor.ui.host;

import android.app.Activity;

import com.ixdabex.moneygovernor.bean.ActivityBean;
import com.ixdabex.moneygovernor.bean.BannerBean;
import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.HomeFindSysBean;
import com.ixdabex.moneygovernor.bean.HomeTypeBean;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;

import java.util.List;

import me.melrenor.quickcore.mvp.BaseView;
import me.melrenor.quickcore.util.ApiException;

public interface HomeContract {


    /**
     * Most requests have a paired success or result method and an error, fail or failed method,
     * and the screen must handle both so loading state is cleared either way.
     */
    interface View extends BaseView {

        String getUserId();

        String getCityCode();

        void findSysHomePageListSuccess(List<HomeFindSysBean.DataBean> beanList);

        void onUpdateUserInfoSuccess(UserInfoBean userInfoBean, int type);

        void onUpdateUserInfoFailed(ApiException e);

        void onBannerResult(List<BannerBean> result);

        void onBannerError();

        void onProduceList(MarketListBean list);

        void onListError();

        void onScreenListResult(List<MarketPopupBean> result);

        void onSpeedLoanResult(MarketListBean result);

        void onSpeedLoanError();

        void onTypeResult(List<HomeTypeBean> result);

        void onTypeError();

        void onTagError();

        void onMsgSuccess(FindOrderNumsBean result);

        void onMsgFail();

        void onMoXieAuthenSuccess(String result);

        void onMoXieAuthenError(int code);

        void MoLiKabaoInfoSuccess(String result);

        void MoLiKabaoInfoFailed(ApiException e);

        void onMoXieAuthenFailed(String message);

        void onRecordSuccess(ActivityBean data);

        void onRecordFail(String message);

    }

    interface Presenter {
        void findAppUserArchivesInfo(String userId, int type);
        /**
         * Parameter order differs between these two paged calls: here the city code comes last,
         * while findRegionPager takes it first, so arguments must not be passed positionally by
         * copy.
         */
        void getAllWholeProcessByCid(int pageNo, int pageSize, String cityCode);
        void findRegionPager(String cityCode, int pageNo, int pageSize);
        void getBanner();
        void findScreeningList(int type);
        void findSysHomePageList();
        void getProuctSercConditionPage(String searchType, int pageNo, int pageSize, String cityCode);
        void getProductSerchTypes();
        void findwaitReadMsg(String userId);
        void doAuthentication(Activity activity, String title, String userId, int type);
        void findMoLiKaBaoInfo(String phone, String moduleLink);
        void getActivityDialog(String clientModel, String clientOs, String network, String location);
    }
}
