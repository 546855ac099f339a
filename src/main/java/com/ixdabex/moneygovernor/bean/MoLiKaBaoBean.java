package com.ixdabex.moneygovernor.bean;

/**
 * Partner user lookup. A null user_id means no partner account.
 */
public class MoLiKaBaoBean {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
