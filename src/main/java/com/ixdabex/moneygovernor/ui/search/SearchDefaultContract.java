/*
 * Pairs a presenter with one argumentless request and a BaseView-derived view that receives a list
 * of HotSearchBean.
 */
package com.ixdabex.moneygovernor.ui.search;

import com.ixdabex.moneygovernor.bean.HotSearchBean;

import java.util.List;

import me.melrenor.quickcore.mvp.BaseView;

/**
 * 搜索页默认内容: 热门搜索
 */
public interface SearchDefaultContract {

    interface Presenter {
        void getHotSearch();
    }

    interface View extends BaseView {
        void showHotSearch(List<HotSearchBean> list);
    }
}
