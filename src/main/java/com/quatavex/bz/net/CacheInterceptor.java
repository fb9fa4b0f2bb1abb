/*
 * Passes each request through the OkHttp chain unchanged and rethrows any failure as is. Before
 * that, it reads the cacheAccount query flag, which is false when the parameter is absent.
 */
package com.quatavex.bz.net;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        Uri uri = Uri.parse(request.url().toString());
        boolean cacheAccount = uri.getBooleanQueryParameter("cacheAccount", false);

        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }

        return response;
    }
}
