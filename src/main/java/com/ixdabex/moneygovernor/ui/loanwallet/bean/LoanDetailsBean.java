/*
 * Holds one loan record as a plain mutable bean, with one getter and setter per field and no
 * checks or conversions, so each getter returns exactly what its setter stored, and unset fields
 * stay at Java defaults (0 or null). Amounts, rate, principal and dates are kept as strings, while
 * counts, state, type and payment method are ints and the id is a long.
 * LoanWalletContract.LoanDetailsView receives an instance through onResult.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.bean;

/**
 *  借贷详情
 *   */
public class LoanDetailsBean {
    /**
     * id : 0
     * loans_name : 招商银行消费贷
     * loans_money : 0.0
     * loans_time : 2018-01-08
     * loans_interest : 0.0
     * bank_name : 招行
     * repayment_time : 2018-01-08
     * loans_deadline : 12
     * loans_rate : 10.0
     * period_according : 0
     * loans_type : 0   //贷款类型
     * loans_payment_method : 0
     * loans_state : 0   //贷款状态
     * loans_principal : 0.0
     * total_periods : 0
     */
    private int total_periods;
    /**
     * Money-like values are strings, so callers must parse them before any arithmetic; the class
     * comment shows them in decimal form such as 0.0.
     */
    private String loans_principal;
    /**
     * Plain int code with no range check here; the class comment marks it as the loan state.
     */
    private int loans_state;
    /**
     * Plain int code; the add-record form sends its type as the string "0" instead.
     */
    private int loans_type;
    /**
     * Stored as given; nothing here says whether it is a percentage or a fraction.
     */
    private String loans_rate;
    /**
     * Term held as an int here, whereas the add-record contract passes the term as a string.
     */
    private int loans_deadline;
    private int period_according;
    /**
     * Date kept as text; the class comment shows a year-month-day form with hyphens, but nothing
     * enforces it.
     */
    private String repayment_time;
    /**
     * Int code with no mapping in this class.
     */
    private int loans_payment_method;
    private String loans_name;
    private String bank_name;
    /**
     * Long key; LoanWalletContract.ILoanDetailsPresenter takes the same long type to look up or
     * update a record.
     */
    private long id;
    private String loans_money;
    private String loans_time;
    private String loans_interest;

    public int getTotal_periods() {
        return total_periods;
    }

    public void setTotal_periods(int total_periods) {
        this.total_periods = total_periods;
    }

    public String getLoans_principal() {
        return loans_principal;
    }

    public void setLoans_principal(String loans_principal) {
        this.loans_principal = loans_principal;
    }

    public int getLoans_state() {
        return loans_state;
    }

    public void setLoans_state(int loans_state) {
        this.loans_state = loans_state;
    }

    public int getLoans_type() {
        return loans_type;
    }

    public void setLoans_type(int loans_type) {
        this.loans_type = loans_type;
    }

    public String getLoans_rate() {
        return loans_rate;
    }

    public void setLoans_rate(String loans_rate) {
        this.loans_rate = loans_rate;
    }

    public int getLoans_deadline() {
        return loans_deadline;
    }

    public void setLoans_deadline(int loans_deadline) {
        this.loans_deadline = loans_deadline;
    }

    public int getPeriod_according() {
        return period_according;
    }

    public void setPeriod_according(int period_according) {
        this.period_according = period_according;
    }

    public String getRepayment_time() {
        return repayment_time;
    }

    public void setRepayment_time(String repayment_time) {
        this.repayment_time = repayment_time;
    }

    public int getLoans_payment_method() {
        return loans_payment_method;
    }

    public void setLoans_payment_method(int loans_payment_method) {
        this.loans_payment_method = loans_payment_method;
    }

    public String getLoans_name() {
        return loans_name;
    }

    public void setLoans_name(String loans_name) {
        this.loans_name = loans_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLoans_money() {
        return loans_money;
    }

    public void setLoans_money(String loans_money) {
        this.loans_money = loans_money;
    }

    public String getLoans_time() {
        return loans_time;
    }

    public void setLoans_time(String loans_time) {
        this.loans_time = loans_time;
    }

    public String getLoans_interest() {
        return loans_interest;
    }

    public void setLoans_interest(String loans_interest) {
        this.loans_interest = loans_interest;
    }
}
