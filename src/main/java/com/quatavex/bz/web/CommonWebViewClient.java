/*
 * After each page finishes loading, injects script that makes every img tag call the
 * "imagelistner" bridge with its src. The nested JavaScriptInterface receives that call and opens
 * the image URL in NormalWebActivity. The script only works if an instance is registered on the
 * WebView under that exact name.
 */
package com.quatavex.bz.web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载完后给每张图片加点击事件，点击经 "imagelistner" 桥（JavaScriptInterface）打开该图片。
 */
public class CommonWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs on every finished page, because each new document has fresh img elements without
        // handlers.
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.imagelistner.openImage(this.src);};}})()");
    }

    public static class JavaScriptInterface {
        private final Context mContext;

        public JavaScriptInterface(Context context) {
            mContext = context;
        }

        /**
         * The annotation is what exposes this method to page script on current Android versions;
         * without it, openImage is not callable from JS.
         */
        @JavascriptInterface
        public void openImage(String imgUrl) {
            // An empty title is passed, and the image URL itself is loaded as the page.
            NormalWebActivity.invoke(mContext, imgUrl, false, "");
        }
    }
}
