// Stand-in for the Megvii ID-card SDK: com.megvii.idcardlib.custom.IDCardHelper (camera capture of
// an ID card). Its licence server can't be had: the licence is always refused, and without it no
// capture runs and no photo comes back.
package com.megvii.idcardlib.custom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IDCardHelper {

    private final Activity activity;

    public IDCardHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The licence is always refused.
     */
    public void takeLicense(TakeLicenseListener listener) {
        listener.licenseSuccess(false);
    }

    /**
     * Without a granted licence no capture runs: the callback gets no photo.
     */
    public void startActivityForResult(boolean isFrontPage, PhotoResultCallBack callBack) {
    }

    /**
     * Nothing is started, so no result is expected back.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Saves the bitmap as cacheDir/fileName.jpg; null if it can't be written.
     */
    public File saveBitmapFile(Bitmap bitmap, String fileName) {
        File file = new File(activity.getCacheDir(), fileName + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public interface TakeLicenseListener {
        void licenseSuccess(boolean licenseSuccess);
    }

    public interface PhotoResultCallBack {
        void onPhotoResult(boolean isFrontPage, Bitmap idCardImageBitmap);
    }
}
