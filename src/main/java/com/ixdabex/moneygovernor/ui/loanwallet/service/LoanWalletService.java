/*
 * Declares the Retrofit endpoints used by the loan wallet screens. Each sends form-encoded POST
 * fields and returns a Flowable that emits the server's RespBase wrapper around the result type.
 * Loans and bills are fetched by user id, a record is added from a long list of fields, and single
 * bills are read or updated by a numeric id.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.service;

import com.ixdabex.moneygovernor.ui.loanwallet.bean.InviteBean;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanAnalyzeBean;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanDetailsBean;
import com.ixdabex.moneygovernor.ui.loanwallet.bean.LoanHomeItemBean;

import io.reactivex.Flowable;

import me.melrenor.quickcore.util.RespBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoanWalletService {

  @FormUrlEncoded
  @POST("/waistcoat/selectLoansByUserId")
  Flowable<RespBase<LoanAnalyzeBean>> selectLoansByUserId(
      @Field("userId") String userId
  );

  /**
   * Paging is sent as the pageSize and pageNo fields, and the method name differs from the
   * endpoint path it posts to.
   */
  @FormUrlEncoded
  @POST("/waistcoat/selectLoanBillByUserId")
  Flowable<RespBase<LoanHomeItemBean>> getLoanWalletMainData(
      @Field("userId") String userId,
      @Field("pageSize") int pageSize,
      @Field("pageNo") int pageNo
  );

  /**
   * Every field except loans_payment_method is sent as a string, so the caller must format
   * amounts, dates and rates itself.
   */
  @FormUrlEncoded
  @POST("/waistcoat/insertWaiLoan")
  Flowable<RespBase<String>> addRecord(
      @Field("userId") String userId,
      @Field("loans_name") String loans_name,
      @Field("loans_money") String loans_money,
      @Field("loans_time") String loans_time,
      @Field("loans_deadline") String loans_deadline,
      @Field("loans_payment_method") int loans_payment_method,
      @Field("statement_date") String statement_date,
      @Field("due_date") String due_date,
      @Field("bank_name") String bank_name,
      @Field("loans_rate") String loans_rate,
      @Field("car_house_loans") String car_house_loans,
      @Field("loans_type") String loans_type
  );

  @FormUrlEncoded
  @POST("/waistcoat/selectILoansBillById")
  Flowable<RespBase<LoanDetailsBean>> selectILoansBillById(
      @Field("id") long id
  );

  @FormUrlEncoded
  @POST("/waistcoat/updateLoansBillLoansStateById")
  Flowable<RespBase<String>> updateLoansBillLoansStateById(
      @Field("id") long id
  );

  /**
   * This method takes no fields, so it has no FormUrlEncoded annotation, which Retrofit rejects on
   * a method without any Field parameter.
   */
  @POST("/waistcoat/selectQRCode")
  Flowable<RespBase<InviteBean>> selectQRCode();
}
