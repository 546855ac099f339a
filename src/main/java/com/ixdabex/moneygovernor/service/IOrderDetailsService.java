/*
 * Declares two form-encoded calls keyed by user_id and order_no: one loads an order's details, and
 * the other starts card binding and returns a bank list.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.OrderDetailBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 订单详情接口
 */

public interface IOrderDetailsService {
    /**
     * Both fields are Strings, and a null order_no is dropped from the form, not sent empty.
     */
    @FormUrlEncoded
    @POST("/loan/findOrderByOrderNo")
    Flowable<RespBase<OrderDetailBean>> findOrderByOrderNo(@Field("user_id") String user_id,
                                                           @Field("order_no") String order_no);

    /**
     * 开始绑卡
     * @param user_id
     * @param order_no
     * @return
     */
    @FormUrlEncoded
    @POST("/archives/startBindCard")
    Flowable<RespBase<BankListBean>> startBindCard(@Field("user_id") String user_id,
                                                   @Field("order_no") String order_no);
}
