// Stand-in for the Megvii liveness SDK: com.megvii.livenesslib.custom.LivenessHelper (face
// liveness check by camera). No camera: every check passes with a placeholder face image.
package com.megvii.livenesslib.custom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LivenessHelper {

    /**
     * True once takeLicense has granted the licence.
     */
    public boolean livenessGranted;
    private final Activity activity;

    public LivenessHelper(Activity activity) {
        this.activity = activity;
    }

    public void takeLicense(LivenessLicenseListener listener) {
        livenessGranted = true;
        listener.onLivenessLicense(true);
    }

    /**
     * Passes the check on the main thread: the best image is a placeholder JPEG in the cache dir,
     * with a fresh images token.
     */
    public void goLiveness(final LivenessResultCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File file = new File(activity.getCacheDir(), "liveness_best.jpg");
                Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.LTGRAY);
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                } catch (IOException e) {
                    callBack.onLivenessResult(false, null, null, e.getMessage());
                    return;
                }
                callBack.onLivenessResult(true, file, "images_token_" + System.currentTimeMillis(), "");
            }
        });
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
