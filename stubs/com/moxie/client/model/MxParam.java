// Stand-in for the MoXie SDK: com.moxie.client.model.MxParam (settings of one import).
package com.moxie.client.model;

import java.util.HashMap;

/**
 * The import settings; the stand-in only reads the function (the kind of data imported).
 */
public class MxParam {

    private String function;

    public void setApiKey(String apiKey) {
    }

    public void setUserId(String userId) {
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setLoginType(String loginType) {
    }

    public void setLoginVersion(String loginVersion) {
    }

    public void setCacheDisable(String cacheDisable) {
    }

    public void setAgreementUrl(String agreementUrl) {
    }

    public void setAgreementEntryText(String agreementEntryText) {
    }

    public void setLoadingViewText(String loadingViewText) {
    }

    public void setQuitDisable(boolean quitDisable) {
    }

    public void setExtendParams(HashMap<String, String> extendParams) {
    }

    public void setTitleParams(TitleParams titleParams) {
    }
}
