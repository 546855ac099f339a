/*
 * Defines the MVP contract for search results: the presenter takes a product name, a city code or
 * a user id, and answers through View callbacks with lists of market records, a failure message,
 * or updated user info.
 */
package com.ixdabex.moneygovernor.ui.search;

import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;

import java.util.List;

import me.melrenor.quickcore.mvp.BaseView;

public interface SearchResultContract {

    interface Presenter {

        void getSearchResult(String name);

        void getInterestProduct(String cityCode);

        void findAppUserArchivesInfo(String userId);

    }

    interface View extends BaseView {

        void showSearchResult(List<MarketListBean.RecordsBean> list);

        void searchFailure(String message);

        /**
         * Lets the presenter pull the current city code from the view instead of receiving it as
         * an argument.
         */
        String getCityCode();

        void showInterestProduct(List<MarketListBean.RecordsBean> list);

        void onUpdateUserInfoSuccess(UserInfoBean userInfoBean);

        void onUpdateUserInfoFailed();
    }
}
