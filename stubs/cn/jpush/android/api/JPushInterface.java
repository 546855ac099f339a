// Stand-in for the JPush SDK: cn.jpush.android.api.JPushInterface. No push service: nothing is
// registered or pushed; alias and tags are answered as set. openNotification does the push service's
// part when the user taps one of its notifications.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /**
     * Broadcasts NOTIFICATION_OPENED to the app's receiver, as the push service does when the user
     * taps its notification: the notification id and the custom extras (JSON text, or null).
     */
    public static void openNotification(Context context, int notificationId, String extras) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", notificationId);
        if (extras != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extras);
        }
        context.sendBroadcast(intent, context.getPackageName() + ".permission.JPUSH_MESSAGE");
    }

    /**
     * Answers success (code 0) with the same alias and tags, on the main thread.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
