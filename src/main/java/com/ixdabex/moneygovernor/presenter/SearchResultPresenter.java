/*
 * Fetches search results, interest products and user archive info for the search result screen,
 * and passes each answer to SearchResultContract.View. Every public method follows one pattern.
 * ModelAndView.create binds the view and the shared modelHelper. Then request takes a service call
 * obtained through service(...), a success ViewEvent and a failure ViewEvent. Each event receives
 * the view together with either the decoded bean or the ApiException. The presenter holds no state
 * beyond modelHelper, so its three requests do not depend on each other's order.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.MyApp;
import com.ixdabex.moneygovernor.bean.SearchResultBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.service.IPersonCenterService;
import com.ixdabex.moneygovernor.service.ISearchService;
import com.ixdabex.moneygovernor.ui.search.SearchResultContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class SearchResultPresenter extends QuickPresenter
        implements SearchResultContract.Presenter{
    /**
     * The same instance is handed to the QuickPresenter superclass; it is kept here because every
     * ModelAndView.create call below needs it.
     */
    private ModelHelper modelHelper;

    @Inject
    public SearchResultPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }
    /**
     * 获取搜索结果
     * @param searchContent
     */
    @Override
    public void getSearchResult(String searchContent) {
        // Only the records list of SearchResultBean reaches the view. On failure, searchFailure
        // gets just the exception message, not the ApiException itself.
        ModelAndView.create(view(SearchResultContract.View.class),modelHelper)
                .request(service(ISearchService.class).getSearch(searchContent), new ViewEvent<SearchResultContract.View, SearchResultBean>() {
                    @Override
                    public void call(SearchResultContract.View view, SearchResultBean data) {
                        view.showSearchResult(data.getRecords());
                    }
                }, new ViewEvent<SearchResultContract.View, ApiException>() {
                    @Override
                    public void call(SearchResultContract.View view, ApiException data) {
                      view.searchFailure(data.getMessage());
                    }
                });

    }

    /**
     * 获取感兴趣产品信息
     */
    @Override
    public void getInterestProduct(String city_code) {
        // Besides city_code, the request sends the putaway value read from the MyApp singleton at
        // the moment of the call. Failures go to showToastMsg rather than searchFailure, so a
        // failed interest lookup shows up as a toast message.
        ModelAndView.create(view(SearchResultContract.View.class),modelHelper)
                .request(service(ISearchService.class).getInterestProduct(MyApp.getInstance().getPutaway(),city_code), new ViewEvent<SearchResultContract.View, SearchResultBean>() {
                    @Override
                    public void call(SearchResultContract.View view, SearchResultBean data) {
                       view.showInterestProduct(data.getRecords());
                    }
                }, new ViewEvent<SearchResultContract.View, ApiException>() {
                    @Override
                    public void call(SearchResultContract.View view, ApiException data) {
                        view.showToastMsg(data.getMessage());
                    }
                });

    }

    /**
     * 获取用户信息
     * @param user_id
     */
    @Override
    public void findAppUserArchivesInfo(String user_id) {
        // On failure the view is only told that the update failed; neither the ApiException nor
        // its message is passed on.
        ModelAndView.create(view(SearchResultContract.View.class),modelHelper)
                .request(service(IPersonCenterService.class).findAppUserArchivesInfo(user_id), new ViewEvent<SearchResultContract.View, UserInfoBean>() {
                    @Override
                    public void call(SearchResultContract.View view, UserInfoBean data) {
                      view.onUpdateUserInfoSuccess(data);
                    }
                }, new ViewEvent<SearchResultContract.View, ApiException>() {
                    @Override
                    public void call(SearchResultContract.View view, ApiException data) {
                      view.onUpdateUserInfoFailed();
                    }
                });
    }
}
