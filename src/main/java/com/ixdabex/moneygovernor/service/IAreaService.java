/*
 * Declares three form-encoded POST calls for a regional loan product: loading a product by id,
 * submitting a loan request with amount and term, and checking the user's supplemental-profile
 * status. The last two both yield a JudgeUserApplyBean.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.AreaProductDetailsBean;
import com.ixdabex.moneygovernor.bean.JudgeUserApplyBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 区域贷产品
 */

public interface IAreaService {

    /**
     * The primitive id is always included as its decimal text, e.g. 42 becomes id=42, while a null
     * userId or productName is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/product/findRegionInfoByid")
    Flowable<RespBase<AreaProductDetailsBean>> findRegionInfoByid(@Field("id") long id,
                                                                  @Field("userId") String userId,
                                                                  @Field("productName") String productName);

    /**
     * 立即借款
     *
     * @param user_id
     * @param product_id
     * @param loan_amounts
     * @param loan_term
     * @return
     */
    @FormUrlEncoded
    @POST("/product/loansProducts")
    Flowable<RespBase<JudgeUserApplyBean>> loansProducts(@Field("userId") String user_id,
                                                         @Field("productId") long product_id,
                                                         @Field("loan_amounts") String loan_amounts,
                                                         @Field("loan_term") String loan_term);

    /**
     * 判断用户是否是补充个人资料的用户
     *
     * @param user_id
     * @param product_id
     * @return
     */
    @FormUrlEncoded
    @POST("/account/findUserSupplementalByUserId")
    Flowable<RespBase<JudgeUserApplyBean>> findUserSupplementalByUserId(@Field("userId") String user_id,
                                                                        @Field("productId") long product_id);
}
