/*
 * Rewrites every outgoing request before it is sent: it appends a store_id query parameter chosen
 * from the account type, adds an Access-token header, then forwards the request down the OkHttp
 * chain. When the reply arrives, it turns a missing body into an IOException. While PRINT_RESPONSE
 * is on, it logs the body text without consuming it. getSign builds an MD5 signature from sorted
 * query and form parameters plus a timestamp and uuid. getClientInfo Base64-encodes the ClientInfo
 * JSON.
 */
package com.quatavex.bz.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quatavex.bz.account.AccountManager;
import com.dramero.commonlib.log.Logger;
import com.dramero.commonlib.utils.Base64;
import com.dramero.commonlib.utils.StringUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class AppInterceptor implements Interceptor {

    private static final String TAG = "AppInterceptor";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * When true, intercept logs each response through printResponse.
     */
    private boolean PRINT_RESPONSE = true;

    /**
     * Gates the debug logging of timestamps, tokens and signature source strings.
     */
    private boolean DEBUG = false;

    /**
     * Kept only so getClientInfo can build the client JSON.
     */
    private Context mContext;

    public AppInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        String urlInitial = request.url().toString();
        StringBuilder url = new StringBuilder();

        if (urlInitial.contains("?")) {
            url.append(urlInitial).append("&");
        } else {
            url.append(urlInitial).append("?");
        }
        if (AccountManager.getAccountType() == 1) {
            url.append("store_id=126");
        } else {
            url.append("store_id=130");
        }


        long timestamp = System.currentTimeMillis();
        // newBuilder keeps the method, body and other headers and changes only the URL. addHeader
        // appends, so an existing Access-token header is not replaced.
        request = request.newBuilder()
                         .addHeader("Access-token", getToken())
                         .url(url.toString())
                         .build();

        Response response;
        // Failures are logged with the URL as it was before store_id was added, then rethrown
        // unchanged for the caller's error handling.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            Logger.e(TAG, urlInitial);
            Logger.e(TAG, e.toString());
            throw e;
        }

        ResponseBody responseBody = response.body();
        // Throwing here sends downstream consumers an error instead of a response with no body.
        if (responseBody == null) {
            throw new IOException("null body");
        }
        if (PRINT_RESPONSE) {
            printResponse(request, responseBody);
        }
        return response;
    }

    private String getTimestampStr(long currentTime) {
        String timestamp = StringUtil.long2String(currentTime);
        if (DEBUG) {
            Logger.d(TAG, "timestamp: " + timestamp);
        }
        return timestamp;
    }

    /**
     * Returns an empty string when there is no token, because OkHttp rejects null header values.
     */
    private String getToken() {
        String token = AccountManager.getToken();
        if (!TextUtils.isEmpty(token)) {
            if (DEBUG) {
                Logger.d(TAG, "token = " + token);
            }
            return token;
        }
        return "";
    }

    /**
     * Merges URL query params with decoded form fields, sorts them by key, and joins them as
     * key=value&. It then appends timestamp and uuid and hashes the result with MD5. For example,
     * b=2 and a=1 with timestamp 5 and uuid u give "a=1&b=2&timestamp=5&uuid=u".
     */
    private String getSign(Request request, long timeStamp, String uuid) {
        Map<String, String> params = UrlParser.getUrlParams(request.url().toString());

        RequestBody requestBody = request.body();
        // Only form-urlencoded bodies add parameters; JSON, other types and bodies without a
        // content type leave the URL parameters alone. Form fields are URL-decoded and overwrite
        // URL parameters with the same key; if decoding fails, the encoded text is used.
        if (requestBody != null && requestBody.contentType() != null) {
            String type = requestBody.contentType().toString();
            if (!type.equals("application/json")) {
                if (type.equals("application/x-www-form-urlencoded")) {
                    FormBody formBody = (FormBody) requestBody;
                    int len = formBody.size();
                    for (int i = 0; i < len; ++i) {
                        try {
                            params.put(URLDecoder.decode(formBody.encodedName(i), "UTF-8"),
                                    URLDecoder.decode(formBody.encodedValue(i), "UTF-8"));
                        } catch (UnsupportedEncodingException uee) {
                            params.put(formBody.encodedName(i), formBody.encodedValue(i));
                        }
                    }
                }
            }
        }
        StringBuffer urlSb = new StringBuffer();
        if (params != null && params.size() > 0) {

            // Sorting the keys makes the same parameters always give the same string. With no
            // parameters, the source string starts directly with "timestamp=".
            ArrayList<String> arrayList = new ArrayList(params.keySet());
            Collections.sort(arrayList);
            for (String item : arrayList) {
                urlSb.append(item).append("=").append(params.get(item));
                urlSb.append("&");
            }
        }

        urlSb.append("timestamp=").append(String.valueOf(timeStamp));
        urlSb.append("&uuid=").append(uuid);

        String requestStr = urlSb.toString();
        if (DEBUG) {
            Logger.d(TAG, "source string: " + requestStr);
        }
        String sign = MD5Util.encode(requestStr);
        if (DEBUG) {
            Logger.d(TAG, "signed string: " + sign);
        }
        return sign;
    }

    public void printResponse(Request request, ResponseBody body) {
        try {
            long contentLength = body.contentLength();
            BufferedSource source = body.source();
            // Reading a clone of the fully buffered body leaves the original bytes in place for
            // the response converter.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            // A length of 0 is skipped, but an unknown length (-1) is still printed. Read errors
            // are ignored so logging never fails a request.
            if (contentLength != 0) {
                String responseBody = buffer.clone().readString(charset);
                Logger.d(TAG, request.url() + " result: " + responseBody);
            }
        } catch (Exception ex) {

        }
    }

    public String getClientInfo() {
        return Base64.encode(ClientInfo.buildClientInfo(mContext).getBytes());
    }
}
