/*
 * Declares one form-encoded Retrofit POST that fetches the repayment plan for a user id and order
 * number, emitted as a RespBase-wrapped list.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.RepaymentPlanBean;

import io.reactivex.Flowable;

import java.util.List;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IRepaymentPlanService {

    //查询还款计划
    @FormUrlEncoded
    @POST("/loan/findRepayPlan")
    Flowable<RespBase<List<RepaymentPlanBean>>> findRepayPlan(@Field("user_id") String user_id,
                                                              @Field("order_no") String order_no);
}
