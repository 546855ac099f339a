/*
 * Declares the Retrofit endpoints used by the welcome flow. One form-encoded POST records an app
 * open with device, network, location and user fields. One parameterless POST fetches the
 * advertisement image entries, and one form-encoded POST sends an id and a version and gets back a
 * CheckBean. Each call is exposed as an RxJava Flowable of RespBase.
 */
package com.ixdabex.moneygovernor.welcome.service;

import com.ixdabex.moneygovernor.bean.AdBean;
import com.ixdabex.moneygovernor.bean.CheckBean;

import io.reactivex.Flowable;

import java.util.List;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IWelcomeService {

    @FormUrlEncoded
    @POST("/account/postAppOpenRecord")
    Flowable<RespBase<String>> postAppOpenRecord(
            @Field("client_model") String client_model,//手机型号
            @Field("client_os") String client_os,      //Android操作系统版本
            @Field("network") String network,
            @Field("location") String location,        //地址位置
            @Field("user_id") String user_id);         //用户id

    /**
     * Has no parameters, so the request goes out without form encoding.
     */
    @POST("/product/getAdvertisementImgs")
    Flowable<RespBase<List<AdBean.DataBean>>> getAdvertisementImgs();

    @FormUrlEncoded
    @POST("/system/findIosPutaway")
    Flowable<RespBase<CheckBean>> finPutWay(
            @Field("id") String id,
            @Field("version") String version
    );
}
