/*
 * Requests home navigation data from IStrategyService and hands the HomeBean to
 * StrategyContract.View.onResult, or calls onError if the request fails. The view and modelHelper
 * are bound through ModelAndView.create for this single request.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.HomeBean;
import com.ixdabex.moneygovernor.service.IStrategyService;
import com.ixdabex.moneygovernor.ui.host.StrategyContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class StrategyPresenter extends QuickPresenter implements StrategyContract.Presenter {
    /**
     * Kept alongside the copy held by the superclass, because the ModelAndView.create call needs
     * it.
     */
    private ModelHelper modelHelper;

    @Inject
    public StrategyPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;

    }

    @Override
    public void findHomeAvigation() {
        ModelAndView.create(view(StrategyContract.View.class), modelHelper)
                .request(service(IStrategyService.class).findHomeAvigation(), new ViewEvent<StrategyContract.View, HomeBean>() {
                    @Override
                    public void call(StrategyContract.View view, HomeBean data) {
                        view.onResult(data);
                    }
                }, new ViewEvent<StrategyContract.View, ApiException>() {
                    @Override
                    public void call(StrategyContract.View view, ApiException data) {
                        // onError takes no argument, so the exception and its message stop here.
                        view.onError();
                    }
                });
    }
}
