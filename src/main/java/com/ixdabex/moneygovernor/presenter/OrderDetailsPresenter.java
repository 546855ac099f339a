/*
 * Handles the order-details screen. It fetches one order's details and starts bank-card binding
 * for an order, both through IOrderDetailsService, and delivers each result to
 * IOrderContract.orderDetailsView. Both requests go through ModelAndView with the attached view
 * and the shared ModelHelper, and neither depends on the other.
 */
package com.ixdabex.moneygovernor.presenter;

import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.OrderDetailBean;
import com.ixdabex.moneygovernor.service.IOrderDetailsService;
import com.ixdabex.moneygovernor.ui.project.contract.IOrderContract;

import javax.inject.Inject;

import me.melrenor.quickcore.event.ViewEvent;
import me.melrenor.quickcore.execute.impl.ModelAndView;
import me.melrenor.quickcore.mvp.model.ModelHelper;
import me.melrenor.quickcore.mvp.presenter.QuickPresenter;
import me.melrenor.quickcore.util.ApiException;

public class OrderDetailsPresenter extends QuickPresenter implements IOrderContract.orderDetailsPresenter {

  /**
   * Same ModelHelper given to the superclass; it is passed to ModelAndView.create on every
   * request.
   */
  private ModelHelper modelHelper;

    @Inject
    public OrderDetailsPresenter(ModelHelper modelHelper) {
        super(modelHelper);
        this.modelHelper = modelHelper;
    }


    @Override
    public void analysisStep(final OrderDetailBean orderDetail) {

    }

    @Override
    public void startBindCard(String userId, String orderNo) {
        // On success the BankListBean goes to findBankCardList. On failure the whole ApiException,
        // not only its message, goes to findBankCardListFailed, so the view can inspect it.
        ModelAndView.create(view(IOrderContract.orderDetailsView.class),modelHelper)
                .request(service(IOrderDetailsService.class).startBindCard(userId,orderNo), new ViewEvent<IOrderContract.orderDetailsView, BankListBean>() {
                    @Override
                    public void call(IOrderContract.orderDetailsView view, BankListBean data) {
                        view.findBankCardList(data);
                    }
                }, new ViewEvent<IOrderContract.orderDetailsView, ApiException>() {
                    @Override
                    public void call(IOrderContract.orderDetailsView view, ApiException data) {
                        view.findBankCardListFailed(data);
                    }
                });
    }

    @Override
    public void getOrderDetail(String uid, String orderId) {
        // The detail is fetched by findOrderByOrderNo with uid first and orderId second.
        ModelAndView.create(view(IOrderContract.orderDetailsView.class),modelHelper)
                .request(service(IOrderDetailsService.class).findOrderByOrderNo(uid,orderId), new ViewEvent<IOrderContract.orderDetailsView, OrderDetailBean>() {
                    @Override
                    public void call(IOrderContract.orderDetailsView view, OrderDetailBean data) {
                        // The parsed OrderDetailBean is passed to the view unchanged.
                        view.onDetailsSuccess(data);
                    }
                }, new ViewEvent<IOrderContract.orderDetailsView, ApiException>() {
                    @Override
                    public void call(IOrderContract.orderDetailsView view, ApiException data) {
                        // Only the message of the exception is forwarded, unlike the card-binding
                        // failure path above.
                        view.onDetailsFailed(data.getMessage());
                    }
                });
    }


}
