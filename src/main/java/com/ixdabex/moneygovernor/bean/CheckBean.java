package com.ixdabex.moneygovernor.bean;

/**
 * code 1 means review mode.
 */
public class CheckBean {

    private int code;

    public int getCode() {
        return code;
    }
}
