/*
 * Holds the result of a login for reading only: identifiers, tokens, phone, and the two int flags
 * is_real_name and is_old. There are getters and no setters.
 */
package com.ixdabex.moneygovernor.bean;

public class LoginBean {
    private String openid;
    private String token;
    private String accessToken;
    private String phone;
    private int is_real_name;//是否实名
    private String user_id;
    /**
     * old is a String kept apart from the int is_old, and nothing in this class ties the two
     * together.
     */
    private String old;
    private int is_old;//是否老用户

    public int getIs_real_name() {
        return is_real_name;
    }

    public int getIs_old() {
        return is_old;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpenid() {
        return openid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOld() {
        return old;
    }


}
