/*
 * Fetches the hot search terms for the default search page through ISearchService.getHotSearch,
 * passing the list of HotSearchBean to showHotSearch or the failure message to showToastMsg.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.HotSearchBean;
import com.ixdabex.moneygovernor.service.ISearchService;
import com.ixdabex.moneygovernor.ui.search.SearchDefaultContract;

import java.util.List;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

/**
 * @Desc 默认搜索页面Presenter
 */
public class SearchDefaultPresenter extends QuickPresenter implements SearchDefaultContract.Presenter {

    private ModelHelper modelHelper;

    /**
     * The constructor is package-private, so outside this package instances come only through
     * injection, such as SearchDefaultPresenter_Factory in the same package.
     */
    @Inject
    SearchDefaultPresenter(ModelHelper modelHelper) {
        super(modelHelper);

        this.modelHelper = modelHelper;
    }

    @Override
    public void getHotSearch() {
        // Takes no arguments, so each call sends the same request and the view receives the
        // returned list unchanged.
        ModelAndView.create(view(SearchDefaultContract.View.class), modelHelper)
                .request(service(ISearchService.class).getHotSearch(),
                        (SearchDefaultContract.View view, List<HotSearchBean> data) -> view.showHotSearch(data),
                        (SearchDefaultContract.View view, ApiException e) -> view.showToastMsg(e.getMessage()));
    }

}
