/*
 * Declares the repayment calls. All four are form-encoded POSTs keyed by user_id and order_no, and
 * the three after the bill lookup also carry period_no.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.ImmediateRepaymenBean;
import com.ixdabex.moneygovernor.bean.RepayBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 立即还款接口
 */

public interface IImmediateRepaymenService {

    /**
     * 获取还款账单信息
     * @param user_id
     * @param order_no
     * @return
     */
    @FormUrlEncoded
    @POST("/loan/findBillDetail")
    Flowable<RespBase<ImmediateRepaymenBean>> findBillDetail(@Field("user_id") String user_id,
                                                             @Field("order_no") String order_no);

    /**
     * Returns a RepayBean, whereas the confirmation and SMS calls return a bare String payload.
     */
    @FormUrlEncoded
    @POST("/loan/applyForRepayment")
    Flowable<RespBase<RepayBean>> applyForRepayment(@Field("user_id") String user_id,
                                                    @Field("order_no") String order_no,
                                                    @Field("period_no") String period_no);

    /**
     * The only repayment call that carries sms_code; its other three fields match
     * sendRepaymentSms.
     */
    @FormUrlEncoded
    @POST("/loan/confirmRepayment")
    Flowable<RespBase<String>> confirmRepayment(@Field("user_id") String user_id,
                                                    @Field("order_no") String order_no,
                                                    @Field("period_no") String period_no,
                                                    @Field("sms_code") String sms_code);

    /**
     * Takes the same three identifiers as confirmRepayment, without the sms_code field.
     */
    @FormUrlEncoded
    @POST("/loan/sendRepaymentSms")
    Flowable<RespBase<String>> sendRepaymentSms(@Field("user_id") String user_id,
                                                    @Field("order_no") String order_no,
                                                    @Field("period_no") String period_no);

}
