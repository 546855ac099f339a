/*
 * Receives JPush broadcasts, logs each with a dump of its extras, and branches on the action.
 * Registration, custom message, notification arrival, rich-push and connection broadcasts are only
 * logged; an opened notification goes to processCustomMessage, which opens the product detail
 * screen or MainActivity depending on the JSON extra.
 */
package com.ixdabex.moneygovernor.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixdabex.moneygovernor.bean.PushBean;
import com.ixdabex.moneygovernor.ui.host.activity.MainActivity;
import com.ixdabex.moneygovernor.ui.product.activity.ProductDetailsActivity;
import com.ixdabex.moneygovernor.utils.SharedHelper;
import com.ixdabex.moneygovernor.utils.Utils;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception while handling, such as the NullPointerException printBundle hits when the
        // intent has no extras, or a Gson parse error from processCustomMessage, ends up in the
        // catch below and the broadcast is dropped.
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: "
                    + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key adds one line of the form key:K, value:V, except EXTRA, which adds one line per
        // top-level JSON key.
        for (String key : bundle.keySet()) {
            // These two keys hold an int and a boolean, so they use typed getters;
            // Bundle.getString returns null for a non-String value, which is also what the final
            // branch prints for any other non-String key.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A null or empty EXTRA adds no line at all.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For an EXTRA of {"a":1} the loop appends key:cn.jpush.android.EXTRA, value:
                    // [a - 1], since optString renders any value as text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON adds no lines, but the loop still dumps the remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 根据推送附加数据打开产品详情或首页
    private void processCustomMessage(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // MainActivity is opened with show_Index stored as 0 in three cases: extras that
        // Utils.isEmpty reports empty, a JSON object with no keys, and a product id of 0 or less.
        if(Utils.isEmpty(extras)){
            SharedHelper.setInt(context, "show_Index", 0);
            Intent i = new Intent(context, MainActivity.class);
            // A receiver's context is not an Activity, so NEW_TASK is needed to start one;
            // CLEAR_TOP drops activities above an existing instance in its task.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            return;
        }
        try {
            // If extras is not a JSON object, the JSONException is caught below and no screen
            // opens.
            JSONObject extraJson = new JSONObject(extras);
            if (extraJson.length() > 0) {
                Gson gs = new Gson();
                PushBean bean = gs.fromJson(String.valueOf(extraJson), PushBean.class);
                if(bean.getProduct_id() > 0){
                    Intent in = new Intent(context, ProductDetailsActivity.class);
                    // The detail screen must read id with the same type getProduct_id returns.
                    in.putExtra("id", bean.getProduct_id());
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                }else{
                    SharedHelper.setInt(context, "show_Index", 0);
                    Intent i = new Intent(context, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }else{
                SharedHelper.setInt(context, "show_Index", 0);
                Intent i = new Intent(context, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } catch (JSONException e) {

        }
    }
}
