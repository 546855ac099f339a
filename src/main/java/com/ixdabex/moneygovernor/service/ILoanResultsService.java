/*
 * Declares one form-encoded POST that fetches a loan application result.
 */
package com.ixdabex.moneygovernor.service;

import com.ixdabex.moneygovernor.bean.LoanResultsBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 借款结果
 */

public interface ILoanResultsService {

    /**
     * The Java names differ from the wire keys: pid is sent as product_id and user_phone as
     * mobile.
     */
    @FormUrlEncoded
    @POST("/third/qz/loanApplyResult")
    Flowable<RespBase<LoanResultsBean>> loanApplyResult(@Field("product_id") long pid,
                                                        @Field("mobile") String user_phone,
                                                        @Field("user_id") String user_id);

}
