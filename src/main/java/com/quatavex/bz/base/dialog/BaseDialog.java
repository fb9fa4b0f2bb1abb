/*
 * Dialog base class that records the context it was built with and holds a weak reference to it
 * when that context is a BaseActivity. Subclasses can make the status bar transparent, show at
 * most one loading dialog at a time through showLoadingDialog and dissmissLoadingDialog, and
 * report confirm, cancel and dismiss through an IDialogStatus listener.
 */
package com.quatavex.bz.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseActivity;
import com.quatavex.bz.widget.LoadingDialog;

import java.lang.ref.WeakReference;

public class BaseDialog extends Dialog {


    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * A null window returns at once. Below API 21 the status bar is made translucent; from 21 on
     * the content is laid out behind the bar and the bar is painted transparent. Any exception is
     * printed and swallowed.
     */
    protected void clearStatusBar(Window window) {
        if (window == null) return;

        try {
            if (android.os.Build.VERSION.SDK_INT < 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // set, so this flag must come before it.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    WeakReference<BaseActivity> mActivityRef;
    protected Context mContext;

    /**
     * Uses the StyleDialog theme. mActivityRef stays null unless the context is a BaseActivity.
     */
    public BaseDialog(Context context) {
        this(context, R.style.StyleDialog);
        mContext = context;
        if (mContext instanceof BaseActivity) {
            mActivityRef = new WeakReference<>((BaseActivity) mContext);
        }
    }

    protected  void showLoadingDialog() {
        String msg = "加载中...请稍等";
        createLoadingDialog(msg);
    }

    protected void showLoadingDialog(String msg) {
        createLoadingDialog(msg);
    }

    private LoadingDialog mLoadingDialog;

    /**
     * A dialog is created only when none is held. A second call while one exists is ignored, so
     * its message is not shown.
     */
    private void createLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, msg);
            mLoadingDialog.show();
        }
    }

    protected void dissmissLoadingDialog() {
        // The field is cleared even if the dialog was already dismissed, so a later call can
        // create a new loading dialog.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    public interface IDialogStatus {
        void onConfirm();

        void onCancle();

        void onDissmiss();
    }

    /**
     * Null until setIDialogStatus is called, so callers must check it before invoking.
     */
    public IDialogStatus mIDialogStatus;

    public void setIDialogStatus(IDialogStatus iDialogStatus) {
        this.mIDialogStatus = iDialogStatus;
    }

}
