// Stand-in for the MoXie SDK: com.moxie.client.model.MxParam (settings of one import).
package com.moxie.client.model;

import java.util.HashMap;

/**
 * The import settings; the stand-in only reads the function (the kind of data imported).
 */
public class MxParam {

    private String apiKey;
    private String userId;
    private String function;
    private String loginType;
    private String loginVersion;
    private String cacheDisable;
    private String agreementUrl;
    private String agreementEntryText;
    private String loadingViewText;
    private boolean quitDisable;
    private HashMap<String, String> extendParams;
    private TitleParams titleParams;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setLoginVersion(String loginVersion) {
        this.loginVersion = loginVersion;
    }

    public void setCacheDisable(String cacheDisable) {
        this.cacheDisable = cacheDisable;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setAgreementEntryText(String agreementEntryText) {
        this.agreementEntryText = agreementEntryText;
    }

    public void setLoadingViewText(String loadingViewText) {
        this.loadingViewText = loadingViewText;
    }

    public void setQuitDisable(boolean quitDisable) {
        this.quitDisable = quitDisable;
    }

    public void setExtendParams(HashMap<String, String> extendParams) {
        this.extendParams = extendParams;
    }

    public void setTitleParams(TitleParams titleParams) {
        this.titleParams = titleParams;
    }
}
