package com.ixdabex.moneygovernor.wxapi;

/**
 * Holds the third-party sign-in state between the login and binding screens: the token and ids
 * the platform returned, which platform it was, and whether the phone is a new or existing user.
 * The app ids are placeholders: sign-in goes through a stand-in, not a real platform SDK.
 */
public class ApiConst {

    public static final String WX_APP_ID = "wx_app_id";
    public static final String QQ_APP_ID = "qq_app_id";
    public static final String WB_APP_KEY = "wb_app_key";

    private static ApiConst instance;

    private String accessToken = "";
    private String openId = "";
    private String unionId = "";
    private int loginSource;
    private int userIn;

    public static synchronized ApiConst getInstance() {
        if (instance == null) {
            instance = new ApiConst();
        }
        return instance;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getLoginSource() {
        return loginSource;
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }

    public int getUserIn() {
        return userIn;
    }

    public void setUserIn(int userIn) {
        this.userIn = userIn;
    }
}
