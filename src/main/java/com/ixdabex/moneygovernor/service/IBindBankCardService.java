package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.BankListBean;
import com.ixdabex.moneygovernor.bean.BindBankCardBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 绑定银行卡
 */

public interface IBindBankCardService {

    /**
     * 获取银行卡列表
     * @param user_id
     * @param order_no
     * @return
     */
    @FormUrlEncoded
    @POST("/archives/findBankCardList")
    Flowable<RespBase<BankListBean>> findBankCardList(@Field("user_id") String user_id,
                                                      @Field("order_no") String order_no);

    /**
     * 银行卡列表 没有绑定银行卡时 使用
     * @param user_id
     * @param order_no
     * @param cardholder_name
     * @param bank_card_no
     * @param bank_name
     * @param bank_code
     * @param bank_phone
     * @param bank_address
     * @return
     */
    @FormUrlEncoded
    @POST("/archives/postBankInfo")
    Flowable<RespBase<BindBankCardBean>> postBankInfo(@Field("user_id") String user_id,
                                                      @Field("order_no") String order_no,
                                                      @Field("cardholder_name") String cardholder_name,
                                                      @Field("bank_card_no") String bank_card_no,
                                                      @Field("bank_name") String bank_name,
                                                      @Field("bank_code") String bank_code,
                                                      @Field("bank_phone") String bank_phone,
                                                      @Field("bank_address") String bank_address);

    /**
     * 没有绑定银行卡验证码
     * @param user_id
     * @param order_no
     * @param sms_code
     * @return
     */
    @FormUrlEncoded
    @POST("/archives/confirmBankInfo")
    Flowable<RespBase<BindBankCardBean>> confirmBankInfo(@Field("user_id") String user_id,
                                                      @Field("order_no") String order_no,
                                                      @Field("sms_code") String sms_code);

    /**
     * 银行卡列表 当绑定银行卡时 使用
     * @param user_id
     * @param order_no
     * @param bank_card_no
     * @param sms_code
     * @return
     */
    @FormUrlEncoded
    @POST("/archives/confirmBoundBankInfo")
    Flowable<RespBase<String>> confirmBoundBankInfo(@Field("user_id") String user_id,
                                                    @Field("order_no") String order_no,
                                                    @Field("bank_card_no") String bank_card_no,
                                                    @Field("sms_code") String sms_code);

    /**
     * 已经绑定银行卡验证码
     * @param user_id
     * @param order_no
     * @param bank_card_no
     * @return
     */
    @FormUrlEncoded
    @POST("/archives/sendBindCardSms")
    Flowable<RespBase<String>> sendBindCardSms(@Field("user_id") String user_id,
                                               @Field("order_no") String order_no,
                                               @Field("bank_card_no") String bank_card_no);
}
