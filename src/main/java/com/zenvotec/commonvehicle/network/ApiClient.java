/*
 * Lazily built singleton that owns the one OkHttp client and Retrofit service shared by every
 * request class. The constructor builds the client first, then binds Retrofit to the configured
 * base URL with Gson decoding and RxJava2 Observables. The base URL is read only once, so later
 * calls to ServerConfig.setServerUrl are not seen by an existing instance.
 */
package com.zenvotec.commonvehicle.network;

import java.util.concurrent.TimeUnit;

import com.zenvotec.commonvehicle.config.ServerConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private ProtocolService service;
    private OkHttpClient client;

    private static ApiClient instance;

    private ApiClient() {
        // This must run before the Retrofit build, because the client field is null until it does.
        initClient();
        service = new Retrofit.Builder()
                .baseUrl(ServerConfig.getServerUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(ProtocolService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private void initClient() {
        // Connect, read and write each time out after ten seconds, and OkHttp retries failed
        // connections.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        addDebugInterceptor(builder);
        client = builder.build();
    }

    public ProtocolService getService() {
        return service;
    }

    private void addDebugInterceptor(OkHttpClient.Builder builder) {
        // The flag is read once at build time, and with its default of true every call passes
        // through DebugInterceptor.
        if (ServerConfig.isDebugEnabled()) {
            builder.addInterceptor(new DebugInterceptor());
        }
    }
}
