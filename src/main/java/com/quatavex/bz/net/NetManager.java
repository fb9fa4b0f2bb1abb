/*
 * Owns the app's single OkHttp client and its Retrofit setup. The lazily created singleton builds
 * the client in its constructor with AppInterceptor and then CacheInterceptor, so every request is
 * rewritten before CacheInterceptor sees it. init(baseUrl) must run before getService, because
 * only init creates the default Retrofit and its ApiServiceManager. getApiServiceManager builds an
 * extra Retrofit for another base URL; it shares the same client and leaves the default untouched.
 */
package com.quatavex.bz.net;

import android.content.Context;

import com.quatavex.bz.WPApplication;
import com.dramero.commonlib.http.ApiServiceManager;
import com.dramero.commonlib.http.OKHttpClientHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static NetManager instance = null;

    private ApiServiceManager mServiceManager;
    private Retrofit mDefaultRetrofit;
    private AppInterceptor mAppInterceptor;
    private CacheInterceptor mCacheInterceptor;
    private OkHttpClient mDefaultHttpClient;

    private Context mContext;

    public static NetManager getInstance() {
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    private NetManager() {
        // The context comes from WPApplication and is handed to AppInterceptor for building client
        // info.
        mContext = WPApplication.getContext();
        initBase();
    }

    /**
     * 初始化 基础配置
     */
    private void initBase() {
        // 加载 应用拦截器
        mAppInterceptor = new AppInterceptor(mContext);

        // 加载 缓存拦截器
        mCacheInterceptor = new CacheInterceptor();
        // Interceptors run in the order added, so CacheInterceptor receives the request already
        // carrying store_id and the token header.
        mDefaultHttpClient = OKHttpClientHelper.create()
                                               .newBuilder()
                                               .addInterceptor(mAppInterceptor)
                                               .addInterceptor(mCacheInterceptor)
                                               .build();
    }

    /**
     * 初始化 RxRetrofit
     *
     */
    public void init(String baseUrl) {
        // Calling init again replaces the default Retrofit and service manager used by later
        // getService calls.
        mDefaultRetrofit = new Retrofit.Builder().baseUrl(baseUrl)
                                                 .addConverterFactory(GsonConverterFactory.create())
                                                 .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                                 .client(mDefaultHttpClient)
                                                 .build();
        mServiceManager = new ApiServiceManager(mDefaultRetrofit);
    }

    /**
     * 切换BaseUrl
     *
     * @param baseUrl baseUrl
     * @return ApiServiceManager
     */
    public ApiServiceManager getApiServiceManager(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                                                  .addConverterFactory(GsonConverterFactory.create())
                                                  .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                                  .client(mDefaultHttpClient)
                                                  .build();
        return new ApiServiceManager(retrofit);
    }

    /**
     * 获取Service
     *
     * @param serviceClass 服务
     * @param <T>          服务
     * @return 服务
     */
    public <T> T getService(Class<T> serviceClass) {
        // mServiceManager stays null until init has run, so this must not be called earlier.
        return mServiceManager.obtain(serviceClass);
    }

    public OkHttpClient getmDefaultHttpClient() {
        return mDefaultHttpClient;
    }

}
