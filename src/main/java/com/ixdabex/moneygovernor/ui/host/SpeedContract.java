package com.ixdabex.moneygovernor.ui.host;

import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;

import me.melrenor.quickcore.util.ApiException;

/**
 * Contract for the speed-loan list, which is loaded by page number, page size and city code.
 */
public interface SpeedContract {
    interface Presenter {
        void findAppUserArchivesInfo(String userId);

        void getAllWholeProcessByCid(int pageNo, int pageSize, String cityCode);

        void findRegionPager(int pageNo, int pageSize, String cityCode);
    }


    /**
     * This view does not extend BaseView like the other contracts' views do, so it gets none of
     * BaseView's methods.
     */
    interface SpeedLoanView {
        int getPageNo();

        String getCityCode();

        void onUpdateUserInfoSuccess(UserInfoBean result);

        void onUpdateUserInfoFailed(ApiException e);

        void onMarketList(MarketListBean result);

        void onMarketError(ApiException e);
    }
}
