// Stand-in for the Geetest GT3 captcha SDK: com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind.
// No captcha dialog and no network: the challenge the app got from its server comes back solved.
package com.geetest.gt3unbindsdk.Bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class GT3GeetestUtilsBind {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GT3Listener listener;
    private JSONObject api1Json;

    public GT3GeetestUtilsBind(Context context) {
    }

    public void setGtListener(GT3Listener listener) {
        this.listener = listener;
    }

    /**
     * The startCaptcha answer: {success, challenge, gt, sessionid}.
     */
    public void gtSetApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }

    public void setDialogTouch(boolean touch) {
    }

    /**
     * Solves the challenge given by gtSetApi1Json, on the main thread: gt3DialogReady, then
     * gt3GetDialogResult(true, {geetest_challenge, geetest_validate, geetest_seccode}), where
     * validate is the MD5 hex of the challenge and seccode is validate + "|passed". Without a
     * challenge gt3DialogOnError is called instead.
     */
    public void getGeetest(Context context, String captchaURL, String validateURL, String lang) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String challenge = api1Json == null ? "" : api1Json.optString("challenge");
                if (challenge.isEmpty()) {
                    listener.gt3DialogOnError("no challenge");
                    return;
                }
                listener.gt3DialogReady();
                listener.gt3FirstResult(api1Json);
                try {
                    String validate = md5(challenge);
                    JSONObject result = new JSONObject();
                    result.put("geetest_challenge", challenge);
                    result.put("geetest_validate", validate);
                    result.put("geetest_seccode", validate + "|passed");
                    listener.gt3GetDialogResult(true, result.toString());
                } catch (JSONException e) {
                    listener.gt3DialogOnError(e.getMessage());
                }
            }
        });
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void gt3TestFinish() {
    }

    public void gt3TestClose() {
    }

    public void changeDialogLayout() {
    }

    /**
     * Drops a captcha round not yet answered.
     */
    public void cancelAllTask() {
        handler.removeCallbacksAndMessages(null);
    }

    public void cancelUtils() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface GT3Listener {

        void gt3DialogReady();

        void gt3CloseDialog(int num);

        void gt3GetDialogResult(boolean success, String result);

        void gt3GetDialogResult(String result);

        void gt3FirstResult(JSONObject result);

        Map<String, String> gt3SecondResult();

        void gt3DialogOnError(String error);

        boolean gtSetIsCustom();

        void gt3DialogSuccessResult(String result);

        void gt3GeetestStatisticsJson(JSONObject result);

        Map<String, String> captchaApi1();
    }
}
