/*
 * Loads pages of the order list and starts bank-card binding from the list screen. Both methods
 * send a service call through ModelAndView with the attached PlistView and the shared ModelHelper,
 * and route success or failure to matching view methods. The list request uses IOrderService and
 * the binding request uses IOrderDetailsService; the two share no state.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.OrderListBean;
import com.ixdabex.moneygovernor.service.IOrderDetailsService;
import com.ixdabex.moneygovernor.service.IOrderService;
import com.ixdabex.moneygovernor.ui.project.contract.IOrderContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class OrderPresenter extends QuickPresenter implements IOrderContract.orderListPresenter {
    /**
     * Passed to ModelAndView.create with the view on each request.
     */
    private ModelHelper modelHelper;
    @Inject
    public OrderPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }

    @Override
    public void postOrderList(String uid, int pageNo, int pageSize, int status, long pid) {
        // All five arguments go to findLoanOrderList unchanged and unchecked, so a pageNo of 0 or
        // a negative status reaches the service as given.
        ModelAndView.create(view(IOrderContract.PlistView.class),modelHelper)
                .request(service(IOrderService.class).findLoanOrderList(uid, pageNo, pageSize,status,pid), new ViewEvent<IOrderContract.PlistView, OrderListBean>() {
                    @Override
                    public void call(IOrderContract.PlistView view, OrderListBean data) {
                        // The whole OrderListBean page is handed to the view.
                        view.getProductList(data);
                    }
                }, new ViewEvent<IOrderContract.PlistView, ApiException>() {
                    @Override
                    public void call(IOrderContract.PlistView view, ApiException data) {
                        // Only the exception message reaches the view.
                        view.getProductListFail(data.getMessage());
                    }
                });
    }

    @Override
    public void startBindCard(String userId, String orderNo) {
        // Same service call as OrderDetailsPresenter.startBindCard, but the results go to
        // PlistView instead of the details view.
        ModelAndView.create(view(IOrderContract.PlistView.class),modelHelper)
                .request(service(IOrderDetailsService.class).startBindCard(userId,orderNo), new ViewEvent<IOrderContract.PlistView, BankListBean>() {
                    @Override
                    public void call(IOrderContract.PlistView view, BankListBean data) {
                        view.findBankCardList(data);
                    }
                }, new ViewEvent<IOrderContract.PlistView, ApiException>() {
                    @Override
                    public void call(IOrderContract.PlistView view, ApiException data) {
                        // The full ApiException is passed, not just its message.
                        view.findBankCardListFailed(data);
                    }
                });
    }
}
