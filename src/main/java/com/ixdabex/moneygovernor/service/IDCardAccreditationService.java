/*
 * Posts identity-verification data through Retrofit: two multipart uploads that pair RequestBody
 * text parts with image parts, and one form-encoded query keyed by user_id.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.FaceAddEngineBean;
import com.ixdabex.moneygovernor.bean.IDCardAccreditationBean;
import com.ixdabex.moneygovernor.bean.QueryFaceBean;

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
 * 身份证认证接口
 */

public interface IDCardAccreditationService {

    @Multipart
    @POST("/unsigned/getFaceAddEngine")
    Flowable<RespBase<FaceAddEngineBean>> getFaceAddEngine(@Part("user_id") RequestBody user_id,
                                                           @Part("delta") RequestBody delta,
                                                           @Part MultipartBody.Part images);

    /**
     * Unlike the two multipart calls, this one sends user_id as a plain form field.
     */
    @FormUrlEncoded
    @POST("/credit/findZmxyFace")
    Flowable<RespBase<QueryFaceBean>> findZmxyFace(@Field("user_id") String user_id);


    /**
     * Three unnamed image parts follow user_id in order: ID card front, ID card back, face photo.
     * Each MultipartBody.Part must carry its own form-data name.
     */
    @Multipart
    @POST("/archives/postUserIdentityInfo")
    Flowable<RespBase<IDCardAccreditationBean>> postUserIdentityInfo(@Part("user_id") RequestBody user_id,
                                                                     @Part MultipartBody.Part idCardFront,
                                                                     @Part MultipartBody.Part idCardBack,
                                                                     @Part MultipartBody.Part facePhoto);
}
