/*
 * Declares the message-centre calls: order counts, marking all messages read, paged message lists,
 * a single message by id, and activity messages.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.FindOrderNumsBean;
import com.ixdabex.moneygovernor.bean.MessageListBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * findOrderNums posts the same path and user_id field as in HostService and IMyService.
 */
public interface IMsgService {
    /**
     * 查询订单数目
     */
    @FormUrlEncoded
    @POST("/loan/findOrderNums")
    Flowable<RespBase<FindOrderNumsBean>> findOrderNums(@Field("user_id") String user_id);

    /**
     * Sends only userId, and the reply payload is a bare String.
     */
    @FormUrlEncoded
    @POST("/account/onekeyReadMsg")
    Flowable<RespBase<String>> onekeyReadMsg(@Field("userId") String userId);

    /**
     * Takes pageSize before pageNo, whereas findActivityMsg takes pageNo first and keys the user
     * as user_id rather than userId.
     */
    @FormUrlEncoded
    @POST("/account/findUserMsgPageList")
    Flowable<RespBase<MessageListBean>> findUserMsgPageList(@Field("userId") String userId,
                                                            @Field("pageSize") int pageSize,
                                                            @Field("pageNo") int pageNo);

    /**
     * Decodes a single MessageListBean.RecordsBean rather than a page.
     */
    @FormUrlEncoded
    @POST("/account/findwaitToReadMsgByid")
    Flowable<RespBase<MessageListBean.RecordsBean>> findwaitToReadMsgByid(@Field("id") long id);


    /**
     * 获取活动消息
     * @param user_id
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("/message/list")
    Flowable<RespBase<MessageListBean>> findActivityMsg(@Field("user_id") String user_id,
                                                        @Field("pageNo") int pageNo,
                                                        @Field("pageSize") int pageSize);

}
