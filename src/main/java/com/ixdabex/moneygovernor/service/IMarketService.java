/*
 * Declares the market screen's Retrofit calls: an occupation tag list, a filtered paged product
 * list, and the screening-label list.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;
import com.ixdabex.moneygovernor.bean.MarketTagBean;

import io.reactivex.Flowable;

import java.util.List;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IMarketService {

    /**
     * Takes no fields, so it posts an empty body without form encoding.
     */
    @POST("/product/findOccupationList")
    Flowable<RespBase<List<MarketTagBean>>> findOccupationList();

    /**
     * The arguments go pageSize before pageNo, the reverse of HostService.findRegionPager, and
     * both are ints, so swapping them compiles unnoticed. occupation_id is a long that is always
     * sent, while null Strings such as limit or deadline are left out.
     */
    @FormUrlEncoded
    @POST("/product/findProductByLimitDeadlineOrderCondition")
    Flowable<RespBase<MarketListBean>> findProductByLimitDeadlineOrderCondition(@Field("putaway")String putaway,
                                                                                @Field("condition") String condition,
                                                                                @Field("occupation_id") long occupation_id,
                                                                                @Field("limit") String limit,
                                                                                @Field("deadline") String deadline,
                                                                                @Field("pageSize") int pageSize,
                                                                                @Field("pageNo") int pageNo,
                                                                                @Field("cityCode") String cityCode);

    /**
     * 获取市场小标签
     * @return
     */
    @FormUrlEncoded
    @POST("/product/findScreeningList")
    Flowable<RespBase<List<MarketPopupBean>>> findScreeningList(@Field("screen_type") int screen_type);


}
