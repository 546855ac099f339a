package com.ixdabex.moneygovernor.bean;

/**
 * No setters. Values can only be filled by field-level population and are null otherwise.
 */
public class BannerBean {

    private String banner_url;
    private String banner_name;
    private String banner_link;

    public String getBanner_url() {
        return banner_url;
    }

    public String getBanner_name() {
        return banner_name;
    }

    public String getBanner_link() {
        return banner_link;
    }
}
