/*
 * Declares the HTTP calls that feed the home and market screens as a Retrofit interface: banners,
 * navigation entries, product-type titles, the unread-message flag, the first activity link, order
 * counts, and paged product lists. Retrofit builds the implementation. Each method issues a POST
 * whose path is resolved against the client's base URL, except findMoLiKaBaoUserInfo: its absolute
 * URL replaces that base, and it adds a fixed app_key header. Each result arrives as a Flowable
 * wrapping a RespBase, and the request runs only once that Flowable is subscribed.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.ActivityBean;
import com.ixdabex.moneygovernor.bean.BannerBean;
import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.HomeFindSysBean;
import com.ixdabex.moneygovernor.bean.HomeTypeBean;
import com.ixdabex.moneygovernor.bean.MarketListBean;
import com.ixdabex.moneygovernor.bean.MarketPopupBean;
import com.ixdabex.moneygovernor.bean.MoLiKaBaoBean;

import io.reactivex.Flowable;

import java.util.List;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HostService {


    /**
     * 获取轮播图
     */

    @POST("/system/findBannerInfoList")
    Flowable<RespBase<List<BannerBean>>> getBanner();



    /**
     * 首页导航
     */
    @POST("/system/findSysHomePageList")
    Flowable<RespBase<List<HomeFindSysBean.DataBean>>> findSysHomePageList();

    /**
     * 获取首页标题 (产品类型)
     */

    @POST("/product/getProductSerchTypes")
    Flowable<RespBase<List<HomeTypeBean>>> getProductSerchTypes();


    /**
     * 是否有未查看信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/account/findwaitReadMsg")
    Flowable<RespBase<String>> findwaitReadMsg(@Field("userId") String userId);

    /**
     * 获取活动列表中第一个活动的跳转链接
     *
     * @param client_model
     * @return
     */
    @FormUrlEncoded
    @POST("/account/findNowFirstActiveUrl")
    Flowable<RespBase<ActivityBean>> findNowFirstActiveUrl(@Field("client_model") String client_model);

    /**
     * 查询订单数目
     */
    @FormUrlEncoded
    @POST("/loan/findOrderNums")
    Flowable<RespBase<FindOrderNumsBean>> findOrderNums(@Field("user_id") String user_id);

    /**
     * 貌丽卡宝信息
     */
    @Headers("app_key: YOUR_APP_KEY")
    @FormUrlEncoded
    @POST("https://api.example/user/unLoginUser")
    Flowable<RespBase<MoLiKaBaoBean>> findMoLiKaBaoUserInfo(@Field("phone") String phone);

    /**
     * 商品列表
     *
     * @param pageNo
     * @param pageSize
     * @param city_code
     */
    @FormUrlEncoded
    @POST("/product/findRegionPager")
    Flowable<RespBase<MarketListBean>> findRegionPager(@Field("pageNo") int pageNo,
                                                       @Field("pageSize") int pageSize,
                                                       @Field("cityCode") String city_code);

    /**
     * 获取市场小标签
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/product/findScreeningList")
    Flowable<RespBase<List<MarketPopupBean>>> findScreeningList(@Field("screen_type") int screen_type);

    /**
     * 首页面的条件接口
     *
     * @param putaway
     * @param search_type
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/product/getProuctSercConditionPage")
    Flowable<RespBase<MarketListBean>> getProuctSercConditionPage(@Field("putaway") String putaway,
                                                                  @Field("serchType") String search_type,
                                                                  @Field("pageNo") int pageNo,
                                                                  @Field("pageSize") int pageSize,
                                                                  @Field("cityCode") String city_code);

    /**
     * 获取全部流程
     *
     * @param pageNo
     * @param pageSize
     * @param city_code
     * @return
     */
    @FormUrlEncoded
    @POST("/product/getAllWholeProcessByCid")
    Flowable<RespBase<MarketListBean>> getAllWholeProcessByCid(@Field("pageNo") int pageNo,
                                                               @Field("pageSize") int pageSize,
                                                               @Field("cityCode") String city_code);
}
