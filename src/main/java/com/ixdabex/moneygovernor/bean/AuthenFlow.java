package com.ixdabex.moneygovernor.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;

/**
 * 身份验证流程控制
 */
public class AuthenFlow {
    private int id;
    private int iconResId;
    private Bitmap icon;
    private String title;
    private boolean isBind = false;
    private int type;
    private int appInfoProgress;

    /**
     * Decodes the drawable immediately, so each instance holds its own Bitmap. decodeResource
     * returns null when the resource cannot be decoded, and getIcon then returns null.
     */
    public AuthenFlow(Context context, @DrawableRes int iconResId, boolean isBind, String title, int type, int appInfoProgress) {
        this.iconResId = iconResId;
        this.icon = BitmapFactory.decodeResource(context.getResources(), iconResId);
        this.isBind = isBind;
        this.title = title;
        this.type = type;
        this.appInfoProgress = appInfoProgress;
    }

    /**
     * This constructor leaves iconResId, type and appInfoProgress at 0 and isBind false.
     * getIconResId returns 0 for such instances.
     */
    public AuthenFlow(Bitmap icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    public boolean isBind() {
        return isBind;
    }

    public int getType() {
        return type;
    }

    public int getAppInfoProgress() {
        return appInfoProgress;
    }
}
