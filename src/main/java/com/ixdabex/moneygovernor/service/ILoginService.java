/*
 * Declares the login-related Retrofit calls: SMS codes, a captcha start and verification, code or
 * password login, password reset, and an open-id check. Each returns a Flowable that posts only on
 * subscription.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.LoginBean;
import com.ixdabex.moneygovernor.bean.StartCaptchaBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录
 */

public interface ILoginService {

    /**
     * code_type is an int here, while verifyLogin sends its code type as a String under codeType.
     */
    @FormUrlEncoded
    @POST("/account/sendSmsCodeForJSD")
    Flowable<RespBase<String>> sendSmsCodeForJSD(@Field("phone") String phone,
                                                 @Field("code_type") int code_type);


    @POST("/geetest/startCaptcha")
    Flowable<RespBase<StartCaptchaBean>> startCaptcha();

    /**
     * Posts the phone, codeType and three captcha result values under the fixed keys shown.
     */
    @FormUrlEncoded
    @POST("/geetest/verifyLogin")
    Flowable<RespBase<String>> verifyLogin(@Field("phone") String phone,
                                           @Field("codeType")String codetype,
                                           @Field("geetest_challenge")String geetest_challenge,
                                           @Field("geetest_validate") String geetest_validate,
                                           @Field("geetest_seccode") String geetest_seccode);

    @FormUrlEncoded
    @POST("/account/loginByVerificationCode")
    Flowable<RespBase<LoginBean>> loginByVerificationCode(@Field("phone") String phone,
                                                          @Field("verifyCode") String verifyCode);

    /**
     * Gets the same LoginBean reply as loginByVerificationCode, with the password sent as the
     * login_pwd form field.
     */
    @FormUrlEncoded
    @POST("/account/loginByPassword")
    Flowable<RespBase<LoginBean>> loginByPassword(@Field("phone") String phone,
                                                  @Field("login_pwd") String login_pwd);

    /**
     * Sends the SMS code and the new password together in one request.
     */
    @FormUrlEncoded
    @POST("/account/modifyLoginPwd")
    Flowable<RespBase<LoginBean>> modifyLoginPwd(@Field("phone") String phone,
                                                  @Field("sms_code") String sms_code,
                                                  @Field("new_login_pwd") String new_login_pwd);

    /**
     * 第三方登录==仿,需要注册
     * @param openId
     * @return
     */
    @FormUrlEncoded
    @POST("/account/regverifyOpenId")
    Flowable<RespBase<LoginBean>> regverifyOpenId(@Field("openId") String openId,
                                                   @Field("type") int type);
}
