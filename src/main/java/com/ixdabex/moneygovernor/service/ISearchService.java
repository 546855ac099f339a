/*
 * Declares three Retrofit POST endpoints for product search: a keyword search, a hot-search list,
 * and interest products selected by a putaway value and city code, each reply emitted as a
 * RespBase-wrapped result through a Flowable.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.HotSearchBean;
import com.ixdabex.moneygovernor.bean.SearchResultBean;

import io.reactivex.Flowable;

import java.util.List;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ISearchService {

    //获取搜索数据
    @FormUrlEncoded
    @POST("/product/serchProductByKeyword")
    Flowable<RespBase<SearchResultBean>> getSearch(@Field("keyword") String keyword);

    //获取热搜数据
    @POST("/product/hotRerchProductlList")
    Flowable<RespBase<List<HotSearchBean>>> getHotSearch();

    //获取热门推荐
    @FormUrlEncoded
    @POST("/product/getInterstProducts")
    Flowable<RespBase<SearchResultBean>> getInterestProduct(
                                                            @Field("putaway") String putaway,
                                                            @Field("cityCode") String cityCode);

}
