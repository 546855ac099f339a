/*
 * Declares a single parameterless Retrofit POST that loads the home navigation data, sent with an
 * empty body.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.HomeBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.POST;

public interface IStrategyService {

    @POST("/system/findHomeAvigation")
    Flowable<RespBase<HomeBean>> findHomeAvigation();

}
