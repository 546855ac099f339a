/*
 * Defines the MVP contract for the main host screen: the presenter loads navigation data and posts
 * the user's installed-app list, and the view receives the navigation result, a no-data signal for
 * a position, and success or failure of the post.
 */
package com.ixdabex.moneygovernor.ui.host;

import com.ixdabex.moneygovernor.bean.HomeBean;

import me.melrenor.quickcore.mvp.BaseView;
import me.melrenor.quickcore.util.ApiException;

public interface MainContract {

    interface View extends BaseView {

        void onNoData(int position);
        void onResult(HomeBean result);

        void postAppSuccess(String token);

        void postAppUnSuccess(ApiException e);

    }

    interface Presenter{

        void findHomeAvigation();

        void addlogUserInAppList(String userId, String installedApps);
    }


}
