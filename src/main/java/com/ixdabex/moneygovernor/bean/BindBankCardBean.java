package com.ixdabex.moneygovernor.bean;

/**
 * bindMode and isSendSms are int codes that read 0 when unset. bindUrl stays null until set.
 */
public class BindBankCardBean {

    private int bindMode;
    private String bindUrl;
    private int isSendSms;

    public int getBindMode() {
        return bindMode;
    }

    public void setBindMode(int bindMode) {
        this.bindMode = bindMode;
    }

    public String getBindUrl() {
        return bindUrl;
    }

    public void setBindUrl(String bindUrl) {
        this.bindUrl = bindUrl;
    }

    public int getIsSendSms() {
        return isSendSms;
    }

    public void setIsSendSms(int isSendSms) {
        this.isSendSms = isSendSms;
    }
}
