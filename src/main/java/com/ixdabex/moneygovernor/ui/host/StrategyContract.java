/*
 * Defines the MVP contract for the strategy screen: the presenter loads navigation data and the
 * view gets either the result or a bare error callback.
 */
package com.ixdabex.moneygovernor.ui.host;

import com.ixdabex.moneygovernor.bean.HomeBean;

import me.melrenor.quickcore.mvp.BaseView;

public interface StrategyContract {

    interface View extends BaseView{
        void onResult(HomeBean homeBean);
        void onError();
    }

    interface Presenter{
        void findHomeAvigation();
    }

}
