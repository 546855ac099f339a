/*
 * Tells the caller how to repay: repayMode chooses between the url and the SMS text held next to
 * it. All three fields have plain setters with no checks.
 */
package com.ixdabex.moneygovernor.bean;

public class RepayBean {
    private int repayMode;//0等跳转-10显示短信-20链接-400不可还款
    private String repayUrl;//还款链接
    private String repaySms;//还款短信内容

    public int getRepayMode() {
        return repayMode;
    }

    public void setRepayMode(int repayMode) {
        this.repayMode = repayMode;
    }

    public String getRepayUrl() {
        return repayUrl;
    }

    public void setRepayUrl(String repayUrl) {
        this.repayUrl = repayUrl;
    }

    public String getRepaySms() {
        return repaySms;
    }

    public void setRepaySms(String repaySms) {
        this.repaySms = repaySms;
    }
}
