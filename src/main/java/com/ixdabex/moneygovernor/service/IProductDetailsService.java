/*
 * Declares form-encoded Retrofit POST endpoints around one product: loading its details, reading
 * the user's profile and whether it is complete, requesting the product link, and recording a
 * browsing entry. Each parameter becomes one form field under its annotation's key, and
 * findAppUserArchivesInfo targets the same path as the one in IPersonCenterService.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.JudgeUserApplyBean;
import com.ixdabex.moneygovernor.bean.ProductBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form keys go out exactly as written, so renaming serchType, loan_amounts or the snake_case keys
 * of insertBrowsingHistory changes the request itself; numeric arguments are sent as decimal text
 * and a null String argument is left out of the body.
 */
public interface IProductDetailsService {

    //查询产品详情
    @FormUrlEncoded
    @POST("/product/findProductInfoDetailsById")
    Flowable<RespBase<ProductBean>> findProductInfoDetailsById(@Field("id") long id,
                                                               @Field("serchType") int serchType,
                                                               @Field("userId") String userId);

    //查询用户基本信息
    @FormUrlEncoded
    @POST("/account/findAppUserArchivesInfo")
    Flowable<RespBase<UserInfoBean>> findAppUserArchivesInfo(@Field("userId") String userId);

    //判断用户基本信息是否完善
    @FormUrlEncoded
    @POST("/account/judgeIsWriteUserBaseByUserId")
    Flowable<RespBase<JudgeUserApplyBean>> judgeIsWriteUserBaseByUserId(@Field("userId") String userId);

    //产品链接跳转
    @FormUrlEncoded
    @POST("/product/loansProducts")
    Flowable<RespBase<JudgeUserApplyBean>> loansProducts(@Field("userId") String userId,
                                                         @Field("productId") long productId,
                                                         @Field("loan_amounts") String loan_amounts,
                                                         @Field("loan_term") String loan_term);

    //插入浏览历史
    @FormUrlEncoded
    @POST("/product/insertBrowsingHistory")
    Flowable<RespBase<String>> insertBrowsingHistory(@Field("user_id") String user_id,
                                                     @Field("product_id")  long product_id,
                                                     @Field("is_arrive")  int is_arrive);
}
