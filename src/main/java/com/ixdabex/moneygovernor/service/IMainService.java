/*
 * Declares two POST calls: one uploads a user's app list as a form string, and the other posts
 * with no fields and returns a HomeBean.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.HomeBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IMainService {
    /**
     * The installed apps are sent under the key pramMap.
     */
    @FormUrlEncoded
    @POST("/account/addlogUserInAppList")
    Flowable<RespBase<String>> addlogUserInAppList(@Field("userId") String userId,
                                                   @Field("pramMap") String installedApps);

    @POST("/system/findHomeAvigation")
    Flowable<RespBase<HomeBean>> findHomeAvigation();
}
