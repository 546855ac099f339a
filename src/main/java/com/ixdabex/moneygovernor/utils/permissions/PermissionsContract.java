/*
 * Declares how runtime permissions are requested: a caller passes the permissions, a request code
 * and a listener. The nested listener receives that request code on either grant or denial.
 */
package com.ixdabex.moneygovernor.utils.permissions;

import android.support.annotation.NonNull;

/**
 * 动态权限申请
 *
 */
public interface PermissionsContract {

    /**
     *
     * @param permissions 需要申请的权限
     * @param reqCode 申请码
     */
    void doRequestPermissions(@NonNull String[] permissions, int reqCode, PermissionListener listener);

    /**
     * 权限监听
     */
    interface PermissionListener {
        /**
         * 当权限被用户允许
         */
        void onPermissionsGranted(int reqCode);

        void onPermissionsDenied(int reqCode);
    }
}
