/*
 * Builds, once, the OkHttp client and the Retrofit ApiService that every repository here shares.
 * getInstance creates the instance on first use. The constructor configures the client first, then
 * builds Retrofit around it with the server base URL, Gson decoding of replies and RxJava2
 * Observables.
 */
package com.zenvotec.enterprisevehicle.request;

import java.util.concurrent.TimeUnit;

import com.zenvotec.enterprisevehicle.util.AppUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static RetrofitClient instance;
    private ApiService apiService;
    private OkHttpClient httpClient;

    private RetrofitClient() {
        // Must run before the builder below, which hands httpClient to Retrofit; Retrofit rejects
        // a null client.
        configureClient();
        apiService = new Retrofit.Builder()
                .baseUrl(AppUtils.getServerUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build()
                .create(ApiService.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private void configureClient() {

        // Connect, read and write each wait up to 15 seconds before the call fails, and some
        // connection failures are retried.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        addDebugInterceptor(builder);

        httpClient = builder.build();
    }

    public ApiService getApiService() {
        return apiService;
    }

    private void addDebugInterceptor(OkHttpClient.Builder builder) {
        if (AppUtils.isEnabled()) {
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
            builder.addInterceptor(loggingInterceptor);
        }
    }
}
