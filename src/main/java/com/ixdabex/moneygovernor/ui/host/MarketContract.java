/*
 * Defines the MVP contract for the market list screen. The View exposes the current filter values
 * (page number, city code, deadline, condition, occupation id and limit) that a presenter can read
 * to build a query, and receives the list, tag, screening-popup and user-info results or their
 * errors. The presenter methods return nothing, so every result must come back through these
 * callbacks.
 */
package com.ixdabex.moneygovernor.ui.host;

import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;
import com.ixdabex.moneygovernor.bean.MarketTagBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;

import java.util.List;

import me.melrenor.quickcore.mvp.BaseView;

public interface MarketContract {

    interface Presenter {
        void findAppUserArchivesInfo(String userId);
        /**
         * The filter arguments mirror the View getters, so a caller can pass getCondition(),
         * getOccupation_id(), getLimit(), getDeadLine(), getPageNo() and getCityCode(); note that
         * page size comes before page number here.
         */
        void findProductByLimitDeadlineOrderCondition(String condition, long occupationId,
                                                                  String limit, String deadline, int pageSize,
                                                                  int pageNo,  String cityCode);
        void getMarketTag();
        void findScreeningList();
    }


    interface View extends BaseView {

        int getPageNo();

        String getCityCode();

        String getDeadLine();

        String getCondition();

        long getOccupation_id();

        String getLimit();

        void onUpdateUserInfoSuccess(UserInfoBean result);

        void onUpdateUserInfoFailed();

        void onMarketList(MarketListBean list);

        void onMarketListError();

        void onTagResult(List<MarketTagBean> result);

        void onTagError();

        void onPopupResult(List<MarketPopupBean> result);

        void onPopupError();
    }
}
