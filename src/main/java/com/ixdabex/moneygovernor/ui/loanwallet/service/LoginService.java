/*
 * Declares the Retrofit account endpoints for password login, password reset by SMS code, sending
 * an SMS code and registration. Each posts form fields and emits a RespBase wrapper.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.service;

import com.ixdabex.moneygovernor.bean.LoginBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    @FormUrlEncoded
    @POST("/account/loginByPassword")
    Flowable<RespBase<LoginBean>> loginByPassword(
            @Field("phone") String phone,
            @Field("login_pwd") String loginPwd
    );

    /**
     * The reset is keyed by phone and SMS code only, and no old password is sent.
     */
    @FormUrlEncoded
    @POST("/account/modifyLoginPwd")
    Flowable<RespBase<LoginBean>> modifyLoginPwd(
            @Field("phone") String phone,
            @Field("sms_code") String sms_code,
            @Field("new_login_pwd") String password
    );

    /**
     * The response is only a string, so this call gives callers no user data.
     */
    @FormUrlEncoded
    @POST("/account/sendSmsCodeForJSD")
    Flowable<RespBase<String>> sendSmsCodeForJSD(
            @Field("phone") String phone,
            @Field("code_type") int type
    );

    @FormUrlEncoded
    @POST("/account/registerUser")
    Flowable<RespBase<LoginBean>> register(
            @Field("phone") String phone,
            @Field("login_pwd") String loginPwd,
            @Field("sms_code") String smsCode
    );
}
