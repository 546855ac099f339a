package com.ixdabex.moneygovernor.bean;

/**
 * Navigation links of the credit-card screens.
 */
public class HomeBean {

    private String home_link;
    private String home_url;

    public String getHome_link() {
        return home_link;
    }

    public String getHome_url() {
        return home_url;
    }
}
