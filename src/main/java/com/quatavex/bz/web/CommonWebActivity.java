/*
 * Hosts one web page in a CommonWebView for a subclass that supplies the address through getUrl
 * and any script bridges through onAddJsInterface. onCreate reads the intent extras, sets the
 * title, caches the address, wires the views and clients, and only then adds bridges and starts
 * loading, so a subclass must have its data ready by the time getUrl is called. Each navigation
 * first checks connectivity. A link is handed to a native screen through H5InvokeJava only when
 * the current page shares the starting host and H5InvokeJava recognizes its path. An ErrorLayout
 * covers the page when offline, and onRetry reloads through the same check.
 */
package com.quatavex.bz.web;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.widget.ErrorLayout;
import com.dramero.commonlib.utils.NetworkUtil;

/**
 * WebView
 */
public abstract class CommonWebActivity extends BaseImmerseActivity implements ErrorLayout.OnErrorLayoutListener {

    protected CommonWebView mWebView;
    protected String mTitle;
    private ErrorLayout mErLayout;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Enables pull-to-refresh; read from the "refresh" extra and false when that extra is absent.
     */
    private boolean mRefresh = false;
    /**
     * The starting address returned by getUrl, reused by refresh and retry and as the reference
     * host in isTrustedOrigin.
     */
    private String mUrl;
    /**
     * When true, the toolbar stays hidden and titles reported by the page are never shown.
     */
    private boolean mIsToolBarHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        // Must run before setTitle and getUrl, because it fills mTitle and, in NormalWebActivity,
        // the field that getUrl returns.
        handleIntentData();
        setTitle();
        mUrl = getUrl();

        mErLayout = findViewById(R.id.el_layout);
        mWebView = findViewById(R.id.web_view);
        mRefreshLayout = findViewById(R.id.swipe_wrapper);
        // Uses mRefresh, which handleIntentData has just set.
        mRefreshLayout.setEnabled(mRefresh);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the starting address rather than the current page; the spinner is
                // cleared after a fixed 300 ms, not when loading ends.
                mWebView.loadUrl(mUrl);
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(false);
                    }
                }, 300);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            // Both overloads apply one rule. Offline, the error layout is shown and the navigation
            // is consumed. Online, the layout is hidden and the link is handled natively only if
            // the current page shares the starting host and the path is recognized; otherwise the
            // WebView loads it.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i("webview", " shouldOverrideUrlLoading 1 = " + request.getUrl().getPath());

                if (NetworkUtil.hasNetwork(getApplicationContext())) {
                    mErLayout.setVisibility(View.GONE);

                    if (isTrustedOrigin(view) && H5InvokeJava.shouldOverrideUrlLoading(request.getUrl())) {
                        H5InvokeJava.invokeJava(mContext, request.getUrl());

                        return true;
                    }
                    return false;
                }
                mErLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
                return true;
            }

            // Counterpart for callbacks that pass the address as a string, parsed into a Uri
            // before the same checks.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Log.i("webview", " shouldOverrideUrlLoading 2= " + url);

                if (NetworkUtil.hasNetwork(getApplicationContext())) {
                    mErLayout.setVisibility(View.GONE);

                    if (isTrustedOrigin(view) && H5InvokeJava.shouldOverrideUrlLoading(uri)) {
                        H5InvokeJava.invokeJava(mContext, uri);
                        return true;
                    }

                    return false;
                }
                mErLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops the request; the page is not loaded past it.
                handler.cancel();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.i("webview", " shouldInterceptRequest = " + request.getUrl().getPath());
                // Logs the path and keeps default handling; no request is replaced.
                return super.shouldInterceptRequest(view, request);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the error layout once a load reaches 100 percent, for example after a
                // retry succeeds.
                if (newProgress == 100) {
                    mErLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.i("Test1234", view.getProgress() + " " + title);
                // Titles that arrive mid-load are ignored; only a title received at progress 100
                // shows the toolbar and replaces its title, unless the intent hid the toolbar.
                if (view.getProgress() == 100) {
                    if (!mIsToolBarHidden) {
                        vCustomToolBar.setVisibility(View.VISIBLE);
                        setMiddleTitle(title);
                    }
                }

            }
        });
        // Bridges are registered before the first load so the initial page can reach them.
        onAddJsInterface();
        loadUrl();
    }

    /**
     * Compares only hosts, ignoring letter case, so pages on the starting host pass whatever their
     * scheme, port or path. It returns false when either address is empty or the starting address
     * has no host.
     */
    private boolean isTrustedOrigin(WebView view) {
        String current = view.getUrl();
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(mUrl)) {
            return false;
        }
        String host = Uri.parse(mUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    private void loadUrl() {
        // An empty or invalid address loads nothing and shows no error layout, leaving the page
        // blank.
        if (!TextUtils.isEmpty(mUrl) && URLUtil.isValidUrl(mUrl)) {
            if (NetworkUtil.hasNetwork(this)) {
                mWebView.loadUrl(mUrl);
            } else {
                mErLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
            }
        }
    }

    /**
     * 获取传递过来的数据
     */
    protected void handleIntentData() {
        // Missing extras give a null title and false for both flags; the keys match those written
        // by NormalWebActivity.invoke and WebActivityUtil.
        Intent intent = getIntent();
        if (intent != null) {
            mTitle = intent.getStringExtra(NormalWebActivity.KEY_TITLE);
            mRefresh = intent.getBooleanExtra("refresh", false);
            mIsToolBarHidden = intent.getBooleanExtra(NormalWebActivity.KEY_TOOL_BAR_HIDDEN, false);
            if (mIsToolBarHidden) {
                vCustomToolBar.setVisibility(View.GONE);
            } else {
                vCustomToolBar.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Called once in onCreate after handleIntentData; a null or invalid value means nothing loads.
     */
    protected abstract String getUrl();

    /**
     * Called after both clients are set and before the first load.
     */
    protected abstract void onAddJsInterface();


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when no history is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    protected void setTitle() {
        setMiddleTitle(mTitle);
    }

    public void goBackOnMainThread() {
        // Posts to the UI thread so callers on any thread get the same back behavior.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public void onRetry(int type) {
        // Only the network error type reloads; any other type is ignored.
        if (type == ErrorLayout.TYPE_NET_ERROR) {
            loadUrl();
        }
    }

}
