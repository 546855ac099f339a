package com.ixdabex.moneygovernor.bean;

/**
 * Single URL field. The getter returns null until it is set.
 */
public class FaceAddEngineBean {

    private String zmxyFaceUrl;

    public String getZmxyFaceUrl() {
        return zmxyFaceUrl;
    }

    public void setZmxyFaceUrl(String zmxyFaceUrl) {
        this.zmxyFaceUrl = zmxyFaceUrl;
    }
}
