/*
 * Declares two form-encoded Retrofit POST endpoints: a login that sends a phone number together
 * with third-party account identifiers, and a check on a phone number.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.ThreePartyBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * loginOtherByPhone sends its seven arguments as form fields in parameter order, loginSource as
 * decimal text; any null String argument is dropped from the body rather than sent empty.
 */
public interface IThreePartyService {

    //第三方登录
    @FormUrlEncoded
    @POST("/account/loginOtherByPhone")
    Flowable<RespBase<ThreePartyBean>> loginOtherByPhone(
                                @Field("accessToken") String accessToken,
                                @Field("phone") String phone,
                                @Field("openId") String openId,
                                @Field("loginSource") int loginSource,
                                @Field("code") String code,
                                @Field("pwd") String pwd,
                                @Field("unionid") String unionid);

    //检验手机号码
    @FormUrlEncoded
    @POST("/account/regverifyMobie")
    Flowable<RespBase<String>> regverifyMobie(@Field("phone") String phone);
}
