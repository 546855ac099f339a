// Stand-in for the JPush SDK: cn.jpush.android.api.JPushInterface. No push server: nothing is
// registered or pushed; once init has started the service, alias and tags are answered as set, and
// openNotification does the service's part when the user taps one of its notifications.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    private static boolean started;

    public static void init(Context context) {
        started = true;
    }

    public static void resumePush(Context context) {
    }

    /**
     * Broadcasts NOTIFICATION_OPENED to the app's receiver, as the push service does when the user
     * taps its notification: the notification id and the custom extras (JSON text, or null).
     */
    public static void openNotification(Context context, int notificationId, String extras) {
        if (!started) {
            return;
        }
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
     * Answers on the main thread with the same alias and tags: code 0 once the service is started,
     * else -1.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(started ? 0 : -1, alias, tags);
            }
        });
    }
}
