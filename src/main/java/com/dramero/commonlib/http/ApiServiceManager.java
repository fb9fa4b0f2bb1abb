/*
 * Hands out Retrofit service proxies: the first request for an interface builds its proxy through
 * the injected Retrofit, and later requests get the cached one.
 */
package com.dramero.commonlib.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * 缓存 Retrofit 创建的接口实例，每个接口只创建一次。
 */
public class ApiServiceManager {

    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    public ApiServiceManager(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    @SuppressWarnings("unchecked")
    public <T> T obtain(Class<T> serviceClass) {
        // Keyed by the interface Class, so a later obtain() with the same class skips create().
        Object service = mServices.get(serviceClass);
        if (service == null) {
            service = mRetrofit.create(serviceClass);
            mServices.put(serviceClass, service);
        }
        return (T) service;
    }
}
