/*
 * Holds a read-only snapshot of one loan order. It covers identifiers, status codes, the bind
 * result, loan terms and amounts, the bank card, audit, payment and repayment times, overdue data,
 * product display info, repaid and unpaid totals, and the product loan rate, term and amount
 * range. All fields are private with getters only, so nothing in this class sets them. Unset
 * values stay at 0, 0.0 or null.
 */
package com.ixdabex.moneygovernor.bean;

public class OrderDetailBean {
    private long orderId;
    private String orderNo;
    private String outOrderNo;
    private int orderStatus;
    private int bindStatus;
    private String bindFailReason;
    private long userId;
    private long productId;
    private String mchId;
    private String appKey;
    /**
     * loanMoney, serviceAmt, interestAmt and arrivalAmt are independent doubles. The class
     * computes no relation between them, and double arithmetic on them can show rounding error.
     */
    private double loanMoney;
    /**
     * loanDays is meant to be read together with the String loanDaysUnit. This class does no
     * conversion between units.
     */
    private int loanDays;
    private String loanDaysUnit;
    private double serviceAmt;
    private double interestAmt;
    private double arrivalAmt;
    private String bankName;
    private String bankCode;
    private String bankCardNo;
    private String mobile;
    private String accountName;
    /**
     * auditTime, payTime, expiredTime, repaymentTime, createTime, updateTime and zmxyBackTime are
     * longs, while createDate is a String. Compare times only within the long group unless
     * createDate is parsed first.
     */
    private long auditTime;
    private String auditReason;
    private long payTime;
    private long expiredTime;
    /**
     * overdueFlag and overdueDays are separate ints with no link in this class. Each is returned
     * exactly as received, even if the two disagree.
     */
    private int overdueFlag;
    private int overdueDays;
    private double overdueFee;
    private String repaymentLink;
    private long repaymentTime;
    private int reissueCount;
    private long createTime;
    private long updateTime;
    private int isReloan;
    private int zmxyBackState;
    private long zmxyBackTime;
    private String createDate;
    private String logo;
    private String productName;
    /**
     * alreadyRepaid and beRepaid are Strings, so adding them needs parsing first. Parsing a null
     * value or non-numeric text with Double.parseDouble throws an exception.
     */
    private String alreadyRepaid;//已还本息
    private String beRepaid;//待还本息


    /**
     * These snake_case fields hold product-level loan terms. max_amount and min_amount are
     * doubles, and nothing checks that min_amount is not above max_amount.
     */
    private String loan_rate;//贷款利息
    private double max_amount;//最大金额
    private double min_amount;//最小金额
    private String loan_term;//贷款期限
    public String getLoan_rate() {
        return loan_rate;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public double getMin_amount() {
        return min_amount;
    }

    public double getMax_amount() {
        return max_amount;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getBindFailReason() {
        return bindFailReason;
    }

    public long getUserId() {
        return userId;
    }

    public long getProductId() {
        return productId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getAppKey() {
        return appKey;
    }

    public double getLoanMoney() {
        return loanMoney;
    }

    public int getLoanDays() {
        return loanDays;
    }

    public String getLoanDaysUnit() {
        return loanDaysUnit;
    }

    public double getServiceAmt() {
        return serviceAmt;
    }

    public double getInterestAmt() {
        return interestAmt;
    }

    public double getArrivalAmt() {
        return arrivalAmt;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccountName() {
        return accountName;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getOverdueFlag() {
        return overdueFlag;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public double getOverdueFee() {
        return overdueFee;
    }

    public String getRepaymentLink() {
        return repaymentLink;
    }

    public long getRepaymentTime() {
        return repaymentTime;
    }

    public int getReissueCount() {
        return reissueCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getIsReloan() {
        return isReloan;
    }

    public int getZmxyBackState() {
        return zmxyBackState;
    }

    public long getZmxyBackTime() {
        return zmxyBackTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getLogo() {
        return logo;
    }

    public String getProductName() {
        return productName;
    }

    public String getAlreadyRepaid() {
        return alreadyRepaid;
    }

    public String getBeRepaid() {
        return beRepaid;
    }
}
