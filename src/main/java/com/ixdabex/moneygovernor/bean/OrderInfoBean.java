/*
 * Immutable label/value pair built in code, since its only constructor takes both values and there
 * are no setters.
 */
package com.ixdabex.moneygovernor.bean;

/**
 * One label/value row of the order details.
 */
public class OrderInfoBean {

    private String hint;
    private String value;

    /**
     * Either argument may be null; it is stored as given.
     */
    public OrderInfoBean(String hint, String value) {
        this.hint = hint;
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public String getValue() {
        return value;
    }
}
