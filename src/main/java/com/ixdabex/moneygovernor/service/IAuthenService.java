/*
 * Groups the Retrofit calls of the identity and credit-profile flow: recording auth progress, name
 * and ID-card checks, posting basic information and contacts, quoting loan fees, and submitting or
 * resubmitting a loan order. Each is a form-encoded POST whose result is a RespBase-wrapped
 * Flowable that sends nothing until subscribed. The two applyLoanOrderInfo overloads are told
 * apart only by the type of their second argument. A long product_id in second place selects
 * /loan/applyLoanOrderInfo with snake_case keys, while six Strings, starting with an order number,
 * select /loan/replayApplyLoanOrderInfo with camelCase keys.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.AuthorizationBean;
import com.ixdabex.moneygovernor.bean.OneProjectUserBean;
import com.ixdabex.moneygovernor.bean.PostOrderInfoBean;
import com.ixdabex.moneygovernor.bean.ReOrderBean;
import com.ixdabex.moneygovernor.bean.ReferenceFeesBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;
import com.ixdabex.moneygovernor.bean.ZmxyBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IAuthenService {
    /**
     * auth_num is a primitive int and is therefore always present in the body, e.g. 3 is sent as
     * auth_num=3.
     */
    @FormUrlEncoded
    @POST("/credit/updateAppInfoProgress")
    Flowable<RespBase<OneProjectUserBean>> updateAppInfoProgress(@Field("user_id") String user_id,
                                                                 @Field("auth_num") int auth_num);

    /**
     * The Java parameter idCard is sent under the lowercase key idcard, and a null trueName or
     * idCard is left out of the form.
     */
    @FormUrlEncoded
    @POST("/credit/getZmxyTrueName")
    Flowable<RespBase<AuthorizationBean>> getZmxyTrueName(@Field("userId") String userId,
                                                          @Field("trueName") String trueName,
                                                          @Field("idcard") String idCard);

    /**
     * Sends only the user id, under the key userId, and parses the reply as a ZmxyBean.
     */
    @FormUrlEncoded
    @POST("/credit/getZmxyAuthEngine")
    Flowable<RespBase<ZmxyBean>> getZmxyAuthEngine(@Field("userId") String user_id);

    /**
     * Posts only userId and decodes the reply into ZmxyBean, the same type getZmxyAuthEngine uses.
     */
    @FormUrlEncoded
    @POST("/account/modifyUserGender")
    Flowable<RespBase<ZmxyBean>> modifyUserGender(@Field("userId") String userId);

    /**
     * All seventeen arguments are Strings bound by position, so swapping two arguments at a call
     * site still compiles but sends each value under the other's key. Arguments passed as null are
     * omitted from the form, and the reply is decoded as a UserInfoBean.
     */
    @FormUrlEncoded
    @POST("/archives/postUserBasicInfo")
    Flowable<RespBase<UserInfoBean>> postUserBasicInfo(@Field("user_id") String user_id,
                                                       @Field("real_name") String real_name,
                                                       @Field("id_card_no") String id_card_no,
                                                       @Field("city_address") String city_address,
                                                       @Field("city_code") String city_code,
                                                       @Field("edu_level") String edu_level,
                                                       @Field("marital_status") String marital_status,
                                                       @Field("is_paid_social_security") String is_paid_social_security,
                                                       @Field("car_status") String car_status,
                                                       @Field("social_identity") String social_identity,
                                                       @Field("life") String life,
                                                       @Field("flow") String flow,
                                                       @Field("career") String career,
                                                       @Field("housing") String housing,
                                                       @Field("corporate_name") String corporate_name,
                                                       @Field("corporate_address") String corporate_address,
                                                       @Field("corporate_code") String corporate_code);

    /**
     * Sends two contacts as parallel a and b fields, each with a name, relation and mobile, plus
     * the addressBook string, all in one form. As with basic info, argument order decides which
     * key each value lands under.
     */
    @FormUrlEncoded
    @POST("/archives/postUserContact")
    Flowable<RespBase<UserInfoBean>> postUserContact(@Field("user_id") String user_id,
                                                     @Field("name_a") String name_a,
                                                     @Field("name_b") String name_b,
                                                     @Field("relation_a") String relation_a,
                                                     @Field("relation_b") String relation_b,
                                                     @Field("mobile_a") String mobile_a,
                                                     @Field("mobile_b") String mobile_b,
                                                     @Field("addressBook") String addressBook);

    /**
     * 计算金额
     *
     * @param user_id
     * @param product_id
     * @param loan_term
     * @param term_unit
     */
    @FormUrlEncoded
    @POST("/loan/findLoanReferenceFees")
    Flowable<RespBase<ReferenceFeesBean>> computeMoney(@Field("user_id") String user_id,
                                                       @Field("product_id") long product_id,
                                                       @Field("loan_money") String loan_money,
                                                       @Field("loan_term") String loan_term,
                                                       @Field("term_unit") String term_unit);

    /**
     * 申请订单
     *
     * @param user_id
     * @param product_id
     * @param loan_money
     * @param loan_term
     * @param term_unit
     */
    @FormUrlEncoded
    @POST("/loan/applyLoanOrderInfo")
    Flowable<RespBase<PostOrderInfoBean>> applyLoanOrderInfo(@Field("user_id") String user_id,
                                                             @Field("product_id") long product_id,
                                                             @Field("loan_money") String loan_money,
                                                             @Field("loan_term") String loan_term,
                                                             @Field("term_unit") String term_unit,
                                                             @Field("loan_rate") String loan_rate);

    /**
     * 重新申请订单
     *
     * @param orderNo
     * @param userId
     * @param loanTrem
     * @param loanMoney
     * @param productId
     * @param termUnit
     * @return
     */
    @FormUrlEncoded
    @POST("/loan/replayApplyLoanOrderInfo")
    Flowable<RespBase<ReOrderBean>> applyLoanOrderInfo(@Field("orderNo") String orderNo,
                                                       @Field("userId") String userId,
                                                       @Field("loanTrem") String loanTrem,
                                                       @Field("loanMoney") String loanMoney,
                                                       @Field("productId") String productId,
                                                       @Field("termUnit") String termUnit);
}
