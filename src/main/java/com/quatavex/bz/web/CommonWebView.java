/*
 * Applies one set of settings to every instance built from code or layout. Scripts and DOM storage
 * are on, text zoom is fixed at 100 percent so system font scaling does not resize pages, and wide
 * viewport is used. Cross access from file URLs is off, mixed content is allowed on API 21 and up,
 * and safe browsing is off on API 26 and up. Remote content debugging is enabled only for the
 * debug and qa build types.
 */
package com.quatavex.bz.web;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quatavex.bz.BuildConfig;

public class CommonWebView extends WebView {

    public CommonWebView(Context context) {
        // Delegates with null attributes so both constructors end in init.
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        WebSettings webSettings = getSettings();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            webSettings.setSafeBrowsingEnabled(false);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        webSettings.setUserAgentString("");
        webSettings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >=21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        String webviewDebuggingConfig = BuildConfig.BUILD_TYPE;
        if (webviewDebuggingConfig.equals("debug") || webviewDebuggingConfig.equals("qa")) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
