/*
 * Holds the home-screen activity popup: an image URL and the link opened from it, both read-only.
 */
package com.ixdabex.moneygovernor.bean;

/**
 * 首页活动弹窗
 */
public class ActivityBean {

    private String popover_url;
    private String popover_link;

    public String getPopover_url() {
        return popover_url;
    }

    public String getPopover_link() {
        return popover_link;
    }
}
