/*
 * OkHttp interceptor that logs the method and URL of each request, passes it on unchanged, then
 * logs the reply code and up to 4096 bytes of its body.
 */
package com.zenvotec.commonvehicle.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the start of its reply when ServerConfig.isDebugEnabled().
 */
class DebugInterceptor implements Interceptor {
    private static final String TAG = "ProtocolService";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // peekBody copies the bytes without consuming them, so the caller still reads the whole
        // body.
        Log.d(TAG, "<-- " + response.code() + " " + response.peekBody(4096).string());
        return response;
    }
}
