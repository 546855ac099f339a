/*
 * Holds one installment of a repayment plan for reading only. It gives the order number, the
 * period number out of totalPeriod, the bill status and repay type, and the amount split into
 * principle, interest and overdueFee. Due and success times are Strings, while created and updated
 * times are longs.
 */
package com.ixdabex.moneygovernor.bean;

public class RepaymentPlanBean {

    private long id;
    private String orderNo;
    private int totalPeriod;
    private int periodNo;
    private int billStatus;
    private int repayType;
    /**
     * Amounts are doubles, and the class does not check that the parts add up to amount. Compare
     * any sums with a tolerance.
     */
    private double amount;
    private double principle;
    private double interest;
    private double overdueFee;
    private String dueTime;
    private String successTime;
    private long createTime;
    private long updateTime;

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getTotalPeriod() {
        return totalPeriod;
    }

    public int getPeriodNo() {
        return periodNo;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public int getRepayType() {
        return repayType;
    }

    public double getAmount() {
        return amount;
    }

    public double getPrinciple() {
        return principle;
    }

    public double getInterest() {
        return interest;
    }

    public double getOverdueFee() {
        return overdueFee;
    }

    public String getDueTime() {
        return dueTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
