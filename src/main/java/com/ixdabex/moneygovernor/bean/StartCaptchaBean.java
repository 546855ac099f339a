package com.ixdabex.moneygovernor.bean;

/**
 * Geetest API1 values, passed on to the SDK unchanged.
 */
public class StartCaptchaBean {

    /**
     * 1 online, 0 offline failback.
     */
    private int success;
    private String challenge;
    private String gt;
    private String sessionid;

    public int getSuccess() {
        return success;
    }

    public String getChallenge() {
        return challenge;
    }

    public String getGt() {
        return gt;
    }

    public String getSessionid() {
        return sessionid;
    }
}
