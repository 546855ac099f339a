// Stand-in for the Megvii ID-card SDK: com.megvii.idcardlib.custom.IDCardHelper (camera capture of
// an ID card). No camera: a capture hands back a plain placeholder card image.
package com.megvii.idcardlib.custom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IDCardHelper {

    private final Activity activity;

    public IDCardHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The licence is always granted.
     */
    public void takeLicense(TakeLicenseListener listener) {
        listener.licenseSuccess(true);
    }

    /**
     * "Captures" one side of the card: the callback gets a placeholder card image on the main
     * thread.
     */
    public void startActivityForResult(final boolean isFrontPage, final PhotoResultCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(isFrontPage ? Color.LTGRAY : Color.GRAY);
                callBack.onPhotoResult(isFrontPage, bitmap);
            }
        });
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
