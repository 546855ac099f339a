package com.ixdabex.moneygovernor.utils.permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * App-op state of this app. MIUI can deny an op (MODE_IGNORED) or set it to ask (4) even when
 * the runtime permission is granted.
 */
public class MIUIUtil {

    /**
     * Mode of the op (e.g. "android:coarse_location") for this app: AppOpsManager.MODE_ALLOWED,
     * MODE_IGNORED, or 4 (ask) on MIUI.
     */
    public static int checkAppops(Context context, String op) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
    }
}
