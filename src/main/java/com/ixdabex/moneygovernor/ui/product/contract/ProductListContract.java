/*
 * Declares the presenter and view roles for a paged product list in one category. The presenter
 * loads a page by category id, page number, page size and city code, and fetches a user's archive
 * info. The view supplies the id, page and city, and receives the list, the failures and the user
 * info outcomes.
 */
package com.ixdabex.moneygovernor.ui.product.contract;

import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;

import me.melrenor.quickcore.mvp.BaseView;
import me.melrenor.quickcore.util.ApiException;

/**
 * 分类产品列表
 */
public interface ProductListContract {

    /**
     * The page size is passed by the caller; the view supplies only the page number.
     */
    interface Presenter {
        void getProuctCategpryPage(long id, int pageNo, int pageSize, String cityCode);

        void findAppUserArchivesInfo(String user_id);
    }

    interface View extends BaseView {
        String getCityCode();

        long getId();

        int getPageNo();

        void onListResult(MarketListBean records);

        void onFail(ApiException exception);

        void onUpdateUserInfoSuccess(UserInfoBean data);

        void onUpdateUserInfoFailed();
    }
}
