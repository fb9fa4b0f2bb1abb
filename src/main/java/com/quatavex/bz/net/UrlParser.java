package com.quatavex.bz.net;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * URL 参数解析
 */
public class UrlParser {

    /**
     * 把 query 参数解码后放入一个可修改的 map；同名参数取第一个值。
     * 例如 "http://h/p?a=1&b=%E4%B8%AD" 得到 {a=1, b=中}。
     */
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
