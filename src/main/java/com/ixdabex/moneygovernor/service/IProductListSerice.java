/*
 * Declares one form-encoded Retrofit POST that fetches a page of products for a category, filtered
 * by a putaway value and a city code.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.MarketListBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IProductListSerice {

    /**
     * The Java parameter citycode goes out under the key cityCode; the page numbers are sent as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("/product/getProuctCategpryPage")
    Flowable<RespBase<MarketListBean>> getProuctCategpryPage(@Field("putaway") String putaway,
                                                             @Field("cateId") long cateId,
                                                             @Field("pageNo") int pageNo,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("cityCode") String citycode);
}
