// Stand-in for the MoXie SDK: com.moxie.client.manager.MoxieSDK (account-data import service).
// No import page and no network: every import reports success.
package com.moxie.client.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.moxie.client.model.MxParam;

public class MoxieSDK {

    private static final MoxieSDK INSTANCE = new MoxieSDK();

    public static void init(Application application) {
    }

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Reports, on the main thread, a successful import (code 1) whose task type is the
     * param's function.
     */
    public void start(Activity activity, MxParam mxParam, final MoxieCallBack callBack) {
        final String taskType = mxParam.getFunction();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.callback(new MoxieContext(), new MoxieCallBackData(1, taskType, "导入成功"));
            }
        });
    }
}
