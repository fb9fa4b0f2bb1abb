/*
 * Wraps OkHttp's HttpLoggingInterceptor so each call's request and response, headers and body
 * included, are written to Logcat at verbose level under a caller-chosen tag. The logger callback
 * splits every message at newlines and cuts lines longer than MAX_LOG_LENGTH into consecutive
 * chunks, each logged as its own entry.
 */
package com.dramero.commonlib.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogInterceptor implements Interceptor {

    public static final String TAG = "HttpLogInterceptor";
    private static final int MAX_LOG_LENGTH = 1000;

    private final String mTag;
    private final HttpLoggingInterceptor mHttpLoggingInterceptor;

    public HttpLogInterceptor() {
        this(TAG);
    }

    public HttpLogInterceptor(String tag) {
        mTag = tag;
        mHttpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                int len = message.length();
                int maxLen = MAX_LOG_LENGTH;

                // Log each line separately, splitting long lines into chunks of at most maxLen
                int i = 0;
                while (i < len) {
                    int index = message.indexOf('\n', i);
                    if (index == -1) {
                        index = len;
                    }

                    while (true) {
                        // For a 2500-character line, this yields chunks 0–1000, 1000–2000 and
                        // 2000–2500 before moving on.
                        int end = Math.min(index, i + maxLen);
                        Log.println(Log.VERBOSE, mTag, message.substring(i, end));
                        if (end >= index) {
                            // The +1 steps over the newline itself; on the last line it lands past
                            // len and ends the outer loop.
                            i = end + 1;
                            break;
                        }

                        i = end;
                    }
                }

            }
        });
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The level is set on every call, so full body logging applies before delegating the
        // chain.
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return mHttpLoggingInterceptor.intercept(chain);
    }
}
