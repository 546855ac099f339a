/*
 * Holds one bill period of a repayment for reading only. It gives the period number out of the
 * total, the status and type, the amount and its parts, and the due, success, created and updated
 * times. It has the same fields and getters as RepaymentPlanBean and no setters.
 */
package com.ixdabex.moneygovernor.bean;

public class ImmediateRepaymenBean {

    private long id;
    private String orderNo;
    private int totalPeriod;
    private int periodNo;
    private int billStatus;
    private int repayType;
    /**
     * The money values are doubles, so a sum such as principle plus interest can carry binary
     * rounding error. Nothing here checks that the parts add up to amount.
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
