// Stand-in for the Megvii liveness SDK: com.megvii.livenesslib.custom.LivenessHelper (face
// liveness check by camera). Its licence server can't be had: the licence is always refused, and
// without it no check runs.
package com.megvii.livenesslib.custom;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class LivenessHelper {

    /**
     * True once takeLicense has granted the licence: never, as the licence is always refused.
     */
    public boolean livenessGranted;

    public LivenessHelper(Activity activity) {
    }

    public void takeLicense(LivenessLicenseListener listener) {
        listener.onLivenessLicense(false);
    }

    /**
     * Without a granted licence no check runs: the result is a failure, with no image.
     */
    public void goLiveness(LivenessResultCallBack callBack) {
        callBack.onLivenessResult(false, null, null, "");
    }

    /**
     * Nothing is started, so no result is expected back.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface LivenessLicenseListener {
        void onLivenessLicense(boolean livenessLicenseSuccess);
    }

    public interface LivenessResultCallBack {
        void onLivenessResult(boolean livenessResult, File bestImageFile, String imagesToken, String msg);
    }
}
