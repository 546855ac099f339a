/*
 * Occupation tag made of an id and a name. Unlike the reply beans it has setters, so tags can also
 * be built or changed in code.
 */
package com.ixdabex.moneygovernor.bean;

/**
 * 职业标签
 */
public class MarketTagBean {

    private long id;
    private String occupation_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOccupation_name() {
        return occupation_name;
    }

    public void setOccupation_name(String occupation_name) {
        this.occupation_name = occupation_name;
    }
}
