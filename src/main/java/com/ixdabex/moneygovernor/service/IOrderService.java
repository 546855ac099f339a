/*
 * Declares the single paged loan-order list call.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.OrderListBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IOrderService {
    /**
     * Uses the snake_case keys page_no and page_size, unlike pageNo elsewhere. order_type and
     * product_id are primitives and are always sent, e.g. 0 goes out as 0.
     */
    @FormUrlEncoded
    @POST("/loan/findLoanOrderList")
    Flowable<RespBase<OrderListBean>> findLoanOrderList(@Field("user_id") String user_id,
                                                        @Field("page_no") int page_no,
                                                        @Field("page_size") int page_size,
                                                        @Field("order_type") int order_type,
                                                        @Field("product_id") long product_id);
}
