package com.ixdabex.moneygovernor.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Common interceptor of the app's requests. A multipart body can't be read back as fields, so
 * before a multipart call the caller sets outSign and copies the call's text fields to extraMap.
 * The next multipart request consumes them. No signature scheme is known and the server checks
 * none, so the request itself goes out unchanged.
 */
public class RequestInterceptor implements Interceptor {
    public static boolean outSign;
    public static Map<String, String> extraMap = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (outSign && request.body() instanceof MultipartBody) {
            outSign = false;
            extraMap.clear();
        }
        return chain.proceed(request);
    }
}
