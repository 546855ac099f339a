/*
 * Presenter for the web page screen that records a product view on the server.
 * insertBrowsingHistory takes the request from IProductDetailsService and runs it through
 * ModelAndView against the WebContract.ProductView this presenter is bound to. WebViewActivity
 * attaches itself before calling it.
 */
package com.ixdabex.moneygovernor.ui;

import android.util.Log;

import com.ixdabex.moneygovernor.service.IProductDetailsService;
import com.ixdabex.moneygovernor.ui.product.contract.WebContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;

public class WebPresenter extends QuickPresenter implements WebContract.WebPresenter {

    /**
     * Kept as a field as well as passed to super, because ModelAndView.create needs it directly.
     */
    private ModelHelper modelHelper;

    @Inject
    public WebPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void insertBrowsingHistory(String userId, long productId, int recordType) {
        ModelAndView.create(view(WebContract.ProductView.class),modelHelper)
                .request(service(IProductDetailsService.class).insertBrowsingHistory(userId,productId, recordType), new ViewEvent<WebContract.ProductView, String>() {
                    @Override
                    public void call(WebContract.ProductView view, String object) {
                        Log.i("resultOK","call ok: "+object);
                    }
                });
    }
}
