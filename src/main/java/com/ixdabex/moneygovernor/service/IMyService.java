package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.BrowseCreditBean;
import com.ixdabex.moneygovernor.bean.BrowseLogBean;
import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.UserInfoBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 我的
 */

public interface IMyService {
    /**
     * 查询浏览历史
     * @param user_id
     * @param pageSize
     * @param pageNo
     * @return
     */
    @FormUrlEncoded
    @POST("/product/findBrowsingHistoryByUserId")
    Flowable<RespBase<BrowseLogBean>> findBrowsingHistoryByUserId(@Field("user_id") String user_id,
                                                                  @Field("pageSize") int pageSize,
                                                                  @Field("pageNo") int pageNo);

    /**
     * 查询信用报告
     * @param user_id
     * @param pageSize
     * @param pageNo
     * @return
     */
    @FormUrlEncoded
    @POST("/bank/findBankBrowseListByUserId")
    Flowable<RespBase<BrowseCreditBean>> findBankBrowseListByUserId(@Field("user_id") String user_id,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("pageNo") int pageNo);

    /**
     * 查询订单数目
     */
    @FormUrlEncoded
    @POST("/loan/findOrderNums")
    Flowable<RespBase<FindOrderNumsBean>> findOrderNums(@Field("user_id") String user_id);

    /**
     * 意见反馈
     * @param user_id
     * @param feedback_content
     * @param body
     * @param body1
     * @param body2
     * @param body3
     * @return
     */
    @Multipart
    @POST("/account/postUserFeedbackRecord")
    Flowable<RespBase<String>> postUserFeedbackRecord(@Part("user_id") RequestBody user_id,
                                                      @Part("feedback_content") RequestBody feedback_content,
                                                      @Part MultipartBody.Part body,
                                                      @Part MultipartBody.Part body1,
                                                      @Part MultipartBody.Part body2,
                                                      @Part MultipartBody.Part body3);

    /**
     * 消息通知
     *
     * @param user_id
     * @param msg_id
     * @return
     */
    @FormUrlEncoded
    @POST("/message/finMsgInfoById")
    Flowable<RespBase<String>> finMsgInfoById(@Field("user_id") String user_id,
                                              @Field("id") long msg_id);

    /**
     * 得到个人所有认证信息
     *
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/account/findAppUserArchivesInfo")
    Flowable<RespBase<UserInfoBean>> findAppUserArchivesInfo(@Field("userId") String userId);

}
