/*
 * Holds a single url string that is read through a getter and has no setter.
 */
package com.ixdabex.moneygovernor.ui.loanwallet.bean;

/**
 * 邀请二维码图片
 */
public class InviteBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
