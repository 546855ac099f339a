/*
 * Declares presenter and view pairs for the order list and order details. Both presenters declare
 * startBindCard with the same two strings. Both views declare findBankCardList taking a
 * BankListBean and findBankCardListFailed taking an ApiException. Only the list view extends
 * BaseView.
 */
package com.ixdabex.moneygovernor.ui.project.contract;

import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.OrderDetailBean;
import com.ixdabex.moneygovernor.bean.OrderListBean;
import com.ixdabex.moneygovernor.bean.OrderProgressBean;

import java.util.List;

import me.melrenor.quickcore.mvp.BaseView;
import me.melrenor.quickcore.util.ApiException;

/**
 * 订单列表与订单详情
 */
public interface IOrderContract {

    interface orderListPresenter {
        void postOrderList(String uid, int pageNo, int pageSize, int orderType, long productId);

        void startBindCard(String userId, String orderNo);
    }

    interface PlistView extends BaseView {
        void getProductList(OrderListBean orderListBean);

        void getProductListFail(String message);

        void findBankCardList(BankListBean data);

        void findBankCardListFailed(ApiException ex);
    }

    interface orderDetailsPresenter {
        /**
         * Unlike the other methods here, this one receives a whole OrderDetailBean instead of id
         * strings.
         */
        void analysisStep(OrderDetailBean orderDetail);

        void startBindCard(String userId, String orderNo);

        void getOrderDetail(String uid, String orderId);
    }

    interface orderDetailsView {
        String getUid();

        String getOrderNo();

        void onDetailsSuccess(OrderDetailBean orderDetailBean);

        void onDetailsFailed(String msg);

        void setProgressDetail(List<OrderProgressBean> progressBeanList);

        void findBankCardList(BankListBean data);

        void findBankCardListFailed(ApiException data);
    }
}
