// Stand-in for the QQ, WeChat and Weibo sign-in SDKs: their authorize call and its completion
// callback. No platform app is opened: the user is taken as having approved at once.
package com.social.signin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SocialSignIn {

    /**
     * Answers on the main thread with the platform's data for the app id: "openid",
     * "access_token", "unionid" and "name" (nickname). The same app id always gives the same
     * openid, as the same user signing in again would.
     */
    public static void authorize(Context context, final String appId, final AuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> data = new HashMap<>();
                data.put("openid", appId + "_openid");
                data.put("access_token", appId + "_token");
                data.put("unionid", appId + "_unionid");
                data.put("name", "授权用户");
                listener.onComplete(data);
            }
        });
    }

    public interface AuthListener {
        void onComplete(Map<String, String> data);
    }
}
