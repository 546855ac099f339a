package com.ixdabex.moneygovernor.bean;

/**
 * Getter-only counters. Each reads 0 when absent, so 0 also covers a missing value.
 */
public class FindOrderNumsBean {

    private int repayNums;
    private int applyNums;
    private int systemMsg;
    private int activeMsg;

    public int getRepayNums() {
        return repayNums;
    }

    public int getApplyNums() {
        return applyNums;
    }

    public int getSystemMsg() {
        return systemMsg;
    }

    public int getActiveMsg() {
        return activeMsg;
    }
}
