package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.LoginBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LocationApplyProductService {
    /**
     * 位置申请金额
     * @param userId userId
     * @param phone phone
     * @param code code
     * @param idcard id
     * @param name name
     * @param car car
     * @param socialSecurity 社保
     * @param housing 房产
     * @param city city
     * @param citycode 区域码
     * @return return code
     */
    @FormUrlEncoded
    @POST("/account/insertApplicationInformation")
    Flowable<RespBase<LoginBean>> insertApplicationInformation(
            @Field("userId")String userId,
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("id_card_no") String idcard,
            @Field("real_name") String name,
            @Field("car_status") String car,
            @Field("is_paid_social_security") String socialSecurity,
            @Field("housing") String housing,
            @Field("city") String city,
            @Field("city_code")String citycode);
}
