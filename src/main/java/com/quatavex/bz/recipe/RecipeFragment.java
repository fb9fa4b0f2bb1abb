/*
 * Shows the recipe web page inside a CommonWebView and reloads it with the user's token after a
 * login event arrives over EventBus. The WebViewClient hands URLs that H5InvokeJava recognises to
 * native code instead of loading them, and shows the network-error layout when offline. The error
 * layout's retry then calls loadUrl again. The WebChromeClient hides the error layout once a page
 * fully loads, and shows the toolbar with the page title everywhere except on the start page.
 * EventBus is registered from onCreate to onDestroy, while the view fields exist only between
 * onCreateView and onDestroyView.
 */
package com.quatavex.bz.recipe;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatavex.bz.R;
import com.quatavex.bz.WPApplication;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.event.LoginEvent;
import com.quatavex.bz.base.AppFragment;
import com.quatavex.bz.web.CommonWebView;
import com.quatavex.bz.web.H5InvokeJava;
import com.quatavex.bz.widget.CustomSystemBar;
import com.quatavex.bz.widget.CustomToolBar;
import com.quatavex.bz.widget.ErrorLayout;
import com.social.MiniProgramInfo;
import com.social.SocialShareProxy;
import com.dramero.commonlib.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecipeFragment extends AppFragment implements ErrorLayout.OnErrorLayoutListener {

    /**
     * getRecipeURl adds the token as a query parameter to this base.
     */
    private static final String RECIPE_BASE_URL = "https://api.recipes.example/menu/index.html";

    /**
     * This is set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recipe_webview)
    CommonWebView mRecipeWebview;
    @BindView(R.id.cs_bar)
    CustomSystemBar mCsBar;
    @BindView(R.id.el_layout)
    ErrorLayout mElLayout;
    @BindView(R.id.cts_tool_bar)
    CustomToolBar mCtsToolBar;

    public static RecipeFragment newInstance() {

        return new RecipeFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts longer than the view, so login events can arrive while the view
        // fields are null.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收登录事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent event){
        // mRecipeWebview is null before onCreateView binds it and after onDestroyView unbinds it.
        // The check skips the reload in those windows.
        if(event!=null && mRecipeWebview!=null) {
            //重新加载h5页面
            mRecipeWebview.loadUrl(getRecipeURl());
        }
    }

    /**
     * With a token "abc" the result is RECIPE_BASE_URL + "?token=abc". With a null or empty token
     * it is the base URL unchanged.
     */
    private String getRecipeURl(){
        String loadUrl =RECIPE_BASE_URL;
        if(TextUtils.isEmpty(AccountManager.getToken())){
            loadUrl = RECIPE_BASE_URL;
        }else{
            loadUrl =RECIPE_BASE_URL+"?token="+AccountManager.getToken();
        }
        return loadUrl;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mElLayout.setOnErrorLayoutListener(this);
        // Returning true from either override stops the WebView from loading the URL, and
        // returning false lets it load.
        mRecipeWebview.setWebViewClient(new WebViewClient(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // The URL path (and for the root path its "path" query) decides interception; the
                // host does not matter.
                boolean isIntecepted = H5InvokeJava.shouldOverrideUrlLoading(request.getUrl());
                Log.i("webview"," shouldOverrideUrlLoading 1 = "+request.getUrl().getPath()+" isIntecepted = "+isIntecepted);
                // When offline, every navigation is blocked and the error layout is shown, even
                // for intercepted URLs.
                if (NetworkUtil.hasNetwork(WPApplication.getContext())) {//有网
                    mElLayout.setVisibility(View.GONE);
                    if (isIntecepted) {
                        H5InvokeJava.invokeJava(mContext, request.getUrl());
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    //无网
                    mElLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
                    return true;
                }
            }
            // This follows the same decision as the request overload, with the URL string parsed
            // into a Uri first.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Log.i("webview"," shouldOverrideUrlLoading 2= "+url);

                if (NetworkUtil.hasNetwork(WPApplication.getContext())) {//有网
                    mElLayout.setVisibility(View.GONE);
                    if (H5InvokeJava.shouldOverrideUrlLoading(uri)) {
                        H5InvokeJava.invokeJava(mContext, uri);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    //无网
                    mElLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
                    return true;
                }
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        mRecipeWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The error layout is hidden only when loading reaches 100; intermediate progress
                // leaves it as it is.
                if(newProgress==100){
                    mElLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The start URL is rebuilt from the current token on every title event, so the
                // match holds only if the page was loaded with the same token. On the start page
                // the toolbar stays hidden, whatever the title.
                if(getRecipeURl().equals(view.getUrl())){
                    mCtsToolBar.setVisibility(View.GONE);
                }else{
                    if (TextUtils.isEmpty(title)) {
                        mCtsToolBar.setVisibility(View.GONE);

                    } else {
                        mCtsToolBar.setVisibility(View.VISIBLE);
                        mCtsToolBar.setMiddleTitle(title);

                    }
                }
            }
        });
        mCtsToolBar.setOnToolBarListener(new CustomToolBar.OnToolBarListener() {
            @Override
            public void onLeftClick() {
                // Back only moves through the WebView's own history. On the first page the left
                // click does nothing.
                if (mRecipeWebview != null && mRecipeWebview.canGoBack()) {
                    mRecipeWebview.goBack();
                }
            }

            @Override
            public void onMiddleClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        loadUrl();

    }
    /**
     * A message with what 1 must carry a MiniProgramInfo in obj, or the cast throws. It closes the
     * loading dialog and then shares to a WeChat mini program. Other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                dissmissLoadingDialog();
                MiniProgramInfo info = (MiniProgramInfo) msg.obj;
                SocialShareProxy.newInstance(mContext).shareToWXMiniProgram(info);
            }
        }
    };
    private void loadUrl() {
        String url =getRecipeURl();
        // When there is no network the page is not requested at all; onRetry calls this again.
        if (NetworkUtil.hasNetwork(mContext)) {
            mRecipeWebview.loadUrl(url);
        } else {
            mElLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields must be bound here, because onViewCreated, which runs after this method,
        // uses them at once.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the login handler checks
        // mRecipeWebview.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recipe;
    }

    @Override
    public void onRetry(int type) {
        // Only the network-error type triggers a reload; retries of any other type do nothing.
        if (type == ErrorLayout.TYPE_NET_ERROR) {
            loadUrl();
        }
    }
}
