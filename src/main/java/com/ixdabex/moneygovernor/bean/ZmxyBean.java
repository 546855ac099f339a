/*
 * Holds one URL String; the setter returns this, so calls can be chained.
 */
package com.ixdabex.moneygovernor.bean;

public class ZmxyBean {

    private String zmxy_url;

    public String getZmxy_url() {
        return zmxy_url;
    }

    public ZmxyBean setZmxy_url(String zmxy_url) {
        this.zmxy_url = zmxy_url;
        return this;
    }
}
