/*
 * Each call builds a new OkHttpClient, with its own connection pool, using a 15 s connect timeout
 * and 30 s read and write timeouts.
 */
package com.dramero.commonlib.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 基础 OkHttpClient（超时设置），调用方在其上 newBuilder() 追加拦截器。
 */
public class OKHttpClientHelper {

    public static OkHttpClient create() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
