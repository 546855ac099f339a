/*
 * Declares Retrofit endpoints for reading and changing one user's profile; each call builds a
 * single POST and returns a Flowable that emits the RespBase-wrapped reply when subscribed. Text
 * fields are form-encoded, the head image goes as multipart, and every request carries the userId.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.UserInfoBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Leading slashes make Retrofit resolve each path against the host of its base URL. In the image
 * upload the file part must carry its own part name, since its annotation gives none; gender is
 * sent as decimal text.
 */
public interface IPersonCenterService {

    //查询用户基本信息
    @FormUrlEncoded
    @POST("/account/findAppUserArchivesInfo")
    Flowable<RespBase<UserInfoBean>> findAppUserArchivesInfo(@Field("userId") String userId);


    //修改用户头像
    @Multipart
    @POST("/account/modifyUserHeadUrl")
    Flowable<RespBase<String>> modifyUserHeaderUrl(@Part("userId") RequestBody userId,
                                                   @Part MultipartBody.Part file);


    //修改用户姓名
    @FormUrlEncoded
    @POST("/account/modifyUserUserName")
    Flowable<RespBase<String>> modifyUserUserName(@Field("userId") String userId,
                                                  @Field("name") String name);

    //修改用户性别
    @FormUrlEncoded
    @POST("/account/modifyUserGender")
    Flowable<RespBase<String>> modifyUserGender(@Field("userId") String userId,
                                                @Field("gender") int gender);

    //修改用户地址、城市
    @FormUrlEncoded
    @POST("/account/modifyUserCity")
    Flowable<RespBase<String>> modifyUserCity(@Field("city") String city,
                                              @Field("address") String address,
                                              @Field("userId") String userId,
                                              @Field("cityCode") String code);



}
