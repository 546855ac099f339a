/*
 * Lazily creates one shared instance per process, built from the caller's application context. It
 * also declares a disk-cache size and cache folder name, and three showBitmap overloads taking a
 * URL, a URL with a fallback drawable, or a resource id.
 */
package com.ixdabex.moneygovernor.welcome.welutils;

import android.content.Context;
import android.widget.ImageView;

public class BitmapManager {

    private final static int DEFAULT_DISK_CACHE_SIZE = 10 * 1024 * 1024;//缓存大小
    private final static String CACHE_PATH = "imageCache";//缓存位置
    private static BitmapManager instance = null;
    private Context mContext;

    /**
     * Checks for null once before locking and again inside it, so threads that arrive at the same
     * time still end up with one instance; later calls ignore their context argument.
     */
    public static BitmapManager getInstance(final Context pContext) {
        if (instance == null) {
            synchronized (BitmapManager.class) {
                if (instance == null) {
                    // Only the application context is kept, so the long-lived singleton holds no
                    // Activity.
                    instance = new BitmapManager(pContext.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private BitmapManager(final Context pContext) {
        mContext = pContext;
    }

    public void showBitmap(final ImageView pImageView, final String pUrl, final int defaultDrawable) {
    }

    public void showBitmap(final ImageView pImageView, final String pUrl) {
    }

    public void showBitmap(final ImageView pImageView, final int resId) {
    }

}
