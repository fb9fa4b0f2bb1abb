/*
 * Base activity that inflates a shared frame layout holding a CustomToolBar, places each
 * subclass's content inside it, and owns the presenters created through createPresenter or
 * addPresenter. onCreate installs the frame, registers the presenter, forwards to any registered
 * IActivityLifeCirle callback, then runs init, which sets up the status bar, back-press state,
 * portrait orientation and toolbar listener. Every lifecycle method forwards to that single
 * callback, but only onDestroy reaches the presenter set. It also offers toolbar and background
 * setters, a toast helper, a single loading dialog, a double-back-to-quit option and a
 * storage-permission request.
 */
package com.quatavex.bz.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.IActivityLifeCirle;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.IPresenterFactory;
import com.quatavex.bz.widget.CustomToolBar;
import com.quatavex.bz.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.dramero.commonlib.log.Logger;
import com.dramero.commonlib.os.SystemBar;
import com.dramero.commonlib.utils.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 提供普通MVP的基础用法
 *
 */

public abstract class BaseActivity extends AppCompatActivity implements IPresenterFactory, CustomToolBar.OnToolBarListener {
    private static final String TAG = "BaseActivity";
    protected Context mContext;

    private Set<BasePresenter> mPresenterSet;

    private LoadingDialog mLoadingDialog;
    /**
     * Single optional listener; registering again replaces the previous one, and it receives every
     * lifecycle event plus activity results.
     */
    private IActivityLifeCirle mLifeCycleCallback;
    private int REQUEST_EXTERNAL_STORAGE_CODE = 0x1000;
    protected CustomToolBar vCustomToolBar;
    protected SystemBar systemBar;
    /**
     * Mirrors the last dark-mode value given to systemBar so isStatusBarDarkMode can report it
     * without asking the bar.
     */
    private boolean isStatusBarDarkMode;

    /**
     * Extra presenters join the destroy notifications; calls made before onCreate creates the set
     * are silently ignored.
     */
    protected void addPresenter(BasePresenter presenter) {
        if (mPresenterSet != null) {
            mPresenterSet.add(presenter);
        }
    }

    /**
     * Read at the end of init, after mContext has been assigned, and applied to
     * activity_base_layout.
     */
    protected int getBackgroundColor() {
        return mContext.getResources().getColor(R.color.color_ffffff);
    }

    public void registeLifeCycleCallback(IActivityLifeCirle callback) {
        mLifeCycleCallback = callback;
    }

    public void unRegisteLifeCycleCallback() {
        mLifeCycleCallback = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version so the frame layout is installed directly rather than
        // through this class's setContentView, which adds views into that frame.
        super.setContentView(getBaseLayoutRes());

        if (mPresenterSet == null) {
            mPresenterSet = new HashSet<>();
        }

        // createPresenter returns null by default; the cast requires any returned presenter to be
        // a BasePresenter, and the HashSet keeps the same instance from being added twice.
        final BasePresenter iPresenter = (BasePresenter) createPresenter();
        if (iPresenter != null) {
            mPresenterSet.add(iPresenter);
        }
        //交给 presenter来处理，OnCreate
        if (mLifeCycleCallback != null) {
            mLifeCycleCallback.onCreate(savedInstanceState);
        }
        // Runs before init, so createPresenter and the onCreate callback execute before mContext,
        // vCustomToolBar and systemBar are assigned.
        handleLifeCycleCallBack(1);

        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        handleLifeCycleCallBack(2);
        if (mLifeCycleCallback != null) {
            mLifeCycleCallback.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handleLifeCycleCallBack(3);
        if (mLifeCycleCallback != null) {
            mLifeCycleCallback.onRestart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        handleLifeCycleCallBack(4);
        if (mLifeCycleCallback != null) {
            mLifeCycleCallback.onPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        handleLifeCycleCallBack(5);
        if (mLifeCycleCallback != null) {
            mLifeCycleCallback.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        handleLifeCycleCallBack(6);
        if (mLifeCycleCallback != null) {
            mLifeCycleCallback.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy, while the window still exists,
        // and presenters are cleared through event 7 afterward.
        dissmissLoadingDialog();
        super.onDestroy();
        handleLifeCycleCallBack(7);
        if (mLifeCycleCallback != null) {
            mLifeCycleCallback.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mLifeCycleCallback != null) {
            mLifeCycleCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    protected int getBaseLayoutRes() {
        return R.layout.activity_base;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Subclass content is inflated without a parent and inserted at index 0 of
        // activity_root_layout, ahead of any children already there, filling it in both
        // directions; calling this before super.onCreate leaves findViewById with no frame to
        // search. Binding runs after the insert so the new views can be found.
        final View view = View.inflate(this, layoutResID, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout vContent = findViewById(R.id.activity_root_layout);
        vContent.addView(view, 0, params);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        // Same placement as the layout-id variant, for a ready-made view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout vContent = findViewById(R.id.activity_root_layout);
        vContent.addView(view, 0, params);
        ButterKnife.bind(this);
    }

    /**
     * mContext is assigned first because getBackgroundColor reads it at the end; the toolbar
     * lookup requires custom_tool_bar in whatever layout getBaseLayoutRes returns.
     */
    private void init() {
        mContext = this;
        initStatusBar();
        initDoubleClickQuit();
        setRequestedOrientation();
        vCustomToolBar = findViewById(R.id.custom_tool_bar);
        vCustomToolBar.setOnToolBarListener(this);
        findViewById(R.id.activity_base_layout).setBackgroundColor(getBackgroundColor());
    }

    protected CustomToolBar getCustomToolBar() {
        return vCustomToolBar;
    }

    private void initStatusBar() {
        // Starts in dark status-bar mode with a transparent status-bar color; setStatusBarDarkMode
        // can change the mode later.
        systemBar = SystemBar.init(BaseActivity.this);
        systemBar.setStatusBarDarkMode(true);
        isStatusBarDarkMode = true;
        systemBar.setStatusBarColor(getResources().getColor(android.R.color.transparent));
    }

    protected void setStatusBarDarkMode(boolean isDarkMode) {
        systemBar.setStatusBarDarkMode(isDarkMode);
        isStatusBarDarkMode = isDarkMode;
    }

    protected boolean isStatusBarDarkMode() {
        return isStatusBarDarkMode;
    }

    /**
     * Locks the screen to portrait by default; subclasses may override this hook, which init calls
     * once.
     */
    protected void setRequestedOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Shows the toolbar or removes it from layout with GONE; a null Boolean fails on unboxing.
     */
    public void setToolBarVisibility(Boolean visible) {
        vCustomToolBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * These three change activity_root_layout, the content frame, which is a different view from
     * the activity_base_layout colored in init.
     */
    public void setBackgroundColor(int color) {
        findViewById(R.id.activity_root_layout).setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setBackgroundResource(int resId) {
        findViewById(R.id.activity_root_layout).setBackgroundResource(resId);
    }

    public void setBackground(Drawable drawable) {
        findViewById(R.id.activity_root_layout).setBackgroundDrawable(drawable);
    }

    /**
     * This setter and the ones after it through addViewForMiddleTitle hand straight to
     * vCustomToolBar, which is only assigned in init, so they need onCreate to have run.
     */
    public void setLeftTitle(String title) {
        vCustomToolBar.setLeftTitle(title);
    }

    public void setLeftTitleWithDrawable(String title, Drawable drawable) {
        vCustomToolBar.setLeftTitleWithDrawable(title, drawable);
    }

    public void setLeftTitleWithDrawable(String title, Drawable drawable, int padding) {
        vCustomToolBar.setLeftTitleWithDrawable(title, drawable, padding);
    }

    public void setMiddleTitle(String title) {
        vCustomToolBar.setMiddleTitle(title);
    }

    public void setRightTitle(String title) {
        vCustomToolBar.setRightTitle(title);
    }

    public void setRightDrawable(Drawable drawable) {
        vCustomToolBar.setRightDrawable(drawable);
    }

    public void setCustomLeftTitle(View view) {
        vCustomToolBar.setCustomLeftTitle(view);
    }

    public void setCustomMiddleTitle(View view) {
        vCustomToolBar.setCustomMiddleTitle(view);
    }

    public void setCustomRightTitle(View view) {
        vCustomToolBar.setCustomRightTitle(view);
    }

    public View getBaseTitleLayout() {
        return vCustomToolBar.getBaseTitleLayout();
    }

    public void setTitleVisibility(int leftVisibility, int midVisibility, int rightVisibility) {
        vCustomToolBar.setTitleVisibility(leftVisibility, midVisibility, rightVisibility);
    }

    public void addViewForLeftTitle(View view) {
        vCustomToolBar.addViewForLeftTitle(view);
    }

    public void addViewForRightTitle(View view) {
        vCustomToolBar.addViewForRightTitle(view);
    }

    public void addViewForMiddleTitle(View view) {
        vCustomToolBar.addViewForMiddleTitle(view);
    }

    public void toast(String msg) {
        // Null or empty messages are ignored; posting through runOnUiThread lets callers on
        // background threads show the toast.
        if (TextUtils.isEmpty(msg)) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(BaseActivity.this, msg);
            }
        });

    }


    /**
     * Double-back-to-quit state: off by default, reset by initDoubleClickQuit with a 3000 ms
     * window and a hint taken from resources.
     */
    private boolean mEnableDoubleClickQuit;
    private long mLastBackTimesStamp = 0L;
    private long mQuitDuration;
    private String mQuitHint;

    private void initDoubleClickQuit() {
        mEnableDoubleClickQuit = false;
        mLastBackTimesStamp = 0;
        mQuitDuration = 3 * 1000L;
        mQuitHint = getString(R.string.double_click_quit_hint);
    }

    protected void enableDoubleClickQuit(boolean enable) {
        mEnableDoubleClickQuit = enable;
    }

    protected void setQuitDuration(long duration) {
        mQuitDuration = duration;
    }

    protected void setQuitHint(String hint) {
        mQuitHint = hint;
    }

    protected void setQuitHint(int hint) {
        mQuitHint = getString(hint);
    }

    @Override
    public void onBackPressed() {
        if (!mEnableDoubleClickQuit) {
            super.onBackPressed();
            return;
        }
        // With the default 3000 ms window, a first press at t=10000 (last stamp 0) gives 10000 >
        // 3000, so the stamp is saved and the hint shown; a second press at t=11500 gives 1500,
        // not above 3000, so the activity backs out. A press after more than 3000 ms restarts the
        // cycle.
        long currentBackTimesStamp = System.currentTimeMillis();
        if (currentBackTimesStamp - mLastBackTimesStamp > mQuitDuration) {
            mLastBackTimesStamp = currentBackTimesStamp;
            ToastUtil.showToast(this, mQuitHint, false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True while the activity is neither finishing nor destroyed; guards finish calls so they are
     * not repeated on a closing activity.
     */
    public boolean isValid() {
        return !isFinishing() && !isDestroyed();
    }

    /* 该部分提供 简单申请动态权限 */
    protected void requestSDPermission() {
        // Asks only when at least one of the two storage permissions is missing; if both are
        // already held neither callback runs.
        if (!AndPermission.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                !AndPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted((permissions) -> {
                        /* 这里申请权限成功啦 */
                        onRequestSDPremissionGranted();
                    })
                    .onDenied((d) -> {
                        /* 这里申请权限失败啦 */
                        onRequestSDPermissionDenied();

                    })
                    .start();
        }

    }

    /**
     * Default callbacks only log; subclasses override them to react to the permission result.
     */
    protected void onRequestSDPremissionGranted() {
        Logger.d(TAG, "request sd card permission success!");
    }

    protected void onRequestSDPermissionDenied() {
        Logger.d(TAG, "request sd card permission failed!");
    }

    /**
     * The toolbar's left button finishes the activity, provided it is still valid; middle and
     * right clicks do nothing by default.
     */
    @Override
    public void onLeftClick() {
        if (isValid()) {
            finish();
        }

    }

    @Override
    public void onMiddleClick() {

    }

    @Override
    public void onRightClick() {

    }


    /**
     * 展示loading dialog
     */
    protected void showLoadingDialog() {
        createLoadingDialog("加载中...请稍等");
    }

    protected void showLoadingDialog(String msg) {
        createLoadingDialog(msg);
    }

    protected void showLoadingDialog(String msg, boolean cancelable) {
        createLoadingDialog(msg);
        // Touch-outside cancelling is set on whatever dialog is held, whether just created or
        // already showing.
        mLoadingDialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Builds and shows a dialog only when none is held; if one exists the new message is not
     * applied and nothing else happens. Cancelling routes through onLoadingDialogCancle, which by
     * default drops the reference.
     */
    private void createLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, msg);
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingDialogCancle();
                }
            });
            mLoadingDialog.show();
        }
    }

    protected void onLoadingDialogCancle() {
        dissmissLoadingDialog();
    }

    /**
     * Clearing the field lets the next show call build a fresh dialog.
     */
    protected void dissmissLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    // event: 1 create, 2 start, 3 restart, 4 pause, 5 resume, 6 stop, 7 destroy; only destroy is forwarded
    private void handleLifeCycleCallBack(int event) {
        // mPresenterSet exists here because onCreate precedes every other lifecycle call.
        for (BasePresenter iPresenter : mPresenterSet) {
            switch (event) {
                case 7:
                    iPresenter.onDestroy();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Both variants report RESULT_OK to the caller, optionally with data, before finishing, and do
     * nothing once the activity is no longer valid.
     */
    public void finishActvitiy() {
        if (isValid()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
    public void finishActvitiy(Intent data) {
        if (isValid()) {
            setResult(Activity.RESULT_OK,data);
            finish();
        }
    }

}
