/*
 * A read-only pair: a String id and an int is_real_name flag, each with a getter only.
 */
package com.ixdabex.moneygovernor.bean;

public class ThreePartyBean {
    /**
     * id : 26
     * is_real_name : 1   是否必须实名
     */

    private String id;
    private int is_real_name;

    public int getIs_real_name() {
        return is_real_name;
    }

    public String getId() {
        return id;
    }
}
