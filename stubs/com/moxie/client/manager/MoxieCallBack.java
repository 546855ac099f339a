// Stand-in for the MoXie SDK: com.moxie.client.manager.MoxieCallBack.
package com.moxie.client.manager;

/**
 * Receives the result of an import started with MoxieSDK.start. Return true when handled.
 */
public abstract class MoxieCallBack {

    public abstract boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData);

    public boolean onError(MoxieContext moxieContext, int errorCode, Throwable throwable) {
        return false;
    }
}
