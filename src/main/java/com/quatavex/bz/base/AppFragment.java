/*
 * Base fragment that inflates the layout from getLayoutId(), binds its views with ButterKnife, and
 * collects presenters in a set. The set is created in onCreate before onCreateView adds the
 * presenter from createPresenter(), and onDestroyView unbinds views, calls onDestroy on each
 * presenter, then empties the set. It also keeps a destroyed flag, offers posting through a shared
 * Handler that skips work once the fragment is no longer added, and provides keyboard show/hide
 * and a single loading dialog.
 */
package com.quatavex.bz.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.IPresenterFactory;
import com.quatavex.bz.widget.LoadingDialog;
import com.dramero.commonlib.log.Logger;
import com.dramero.commonlib.widget.BaseFragment;

import java.util.HashSet;
import java.util.Set;

public abstract class AppFragment extends BaseFragment implements IPresenterFactory {
    protected Context mContext;
    /**
     * One Handler shared by all instances; built with no Looper argument, it uses the looper of
     * the thread that first loads this class.
     */
    private static final android.os.Handler handler = new android.os.Handler();
    /**
     * False from onActivityCreated on and true once onDestroy has run.
     */
    private boolean destroyed;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private int containerId;
    private Unbinder mUnbinder;
    private final String TAG = getClass().getSimpleName();
    private Set<BasePresenter> mPresenterSet;
    /**
     * Before onCreate the set is still null, so the presenter is dropped; a presenter already in
     * the set is not added twice.
     */
    protected void addPresenter(BasePresenter presenter) {
        if (mPresenterSet != null) {
            mPresenterSet.add(presenter);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i(TAG, "onCreate");
        if (mPresenterSet == null) {
            mPresenterSet = new HashSet<>();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.i(TAG, "onStart");
        handleLifeCycleCallBack(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.i(TAG, "onPause");
        handleLifeCycleCallBack(4);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i(TAG, "onResume");
        handleLifeCycleCallBack(5);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.i(TAG, "onStop");
        handleLifeCycleCallBack(6);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // Inflating with a null parent means the root's layout_ attributes from XML are not
        // applied.
        View view = inflater.inflate(getLayoutId(), null, false);
        mUnbinder = ButterKnife.bind(this, view);

        // The cast needs the presenter to extend BasePresenter; any other IPresenter throws
        // ClassCastException.
        BasePresenter presenter = (BasePresenter) createPresenter();
        if (presenter != null) {
            mPresenterSet.add(presenter);
        }

        handleLifeCycleCallBack(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.i(TAG, "onDestroyView");
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Presenters receive onDestroy before the set is cleared; a later onCreateView adds a
        // fresh presenter to the empty set.
        handleLifeCycleCallBack(7);
        if (mPresenterSet != null) {
            mPresenterSet.clear();
        }
    }


    protected final boolean isDestroyed() {
        return this.destroyed;
    }

    protected abstract int getLayoutId();

    public int getContainerId() {
        return this.containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.i("fragment: " + getClass().getSimpleName() + " onActivityCreated()");
        this.destroyed = false;
    }

    public void onDestroy() {
        super.onDestroy();
        Logger.i("fragment: " + getClass().getSimpleName() + " onDestroy()");
        // The loading dialog is closed before the fragment is marked destroyed.
        dissmissLoadingDialog();
        this.destroyed = true;
    }

    @Override
    public void onFragmentVisiable(boolean isFirstVisible) {}

    @Override
    public void onFragmentInvisiable() {}

    protected final android.os.Handler getHandler() {
        return handler;
    }

    protected final void postRunnable(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The check runs when the runnable fires, not when it is posted, so work queued
                // before detaching is skipped later.
                if (!isAdded()) {
                    return;
                }
                runnable.run();
            }
        });
    }

    protected final void postDelayed(final Runnable runnable, long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                runnable.run();
            }
        }, delayMillis);
    }

    protected void showKeyboard(boolean show) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // With no focused view a forced toggle shows the keyboard; hiding does nothing when
        // nothing has focus, because there is no window token to use.
        if (show) {
            if (activity.getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            }
        } else {
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void hideKeyboard(View v) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Uses the given view's window token, so v must be non-null and attached.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private LoadingDialog mLoadingDialog;



    protected void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * A dialog is built and shown only when none exists, so a second call is ignored and does not
     * update the text; empty text keeps the dialog's own default.
     */
    protected void showLoadingDialog(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
            if (!TextUtils.isEmpty(text)) {
                mLoadingDialog.setText(text);
            }
            mLoadingDialog.show();
        }
    }

    protected void dissmissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Clearing the reference lets the next showLoadingDialog call build a new dialog.
            mLoadingDialog = null;
        }
    }

    // Only the destroy state (7) is forwarded to the presenters
    private void handleLifeCycleCallBack(int state) {
        // Runs on every lifecycle call and relies on onCreate having created the set.
        for (BasePresenter presenter : mPresenterSet) {
            if (state == 7 && presenter != null) {
                presenter.onDestroy();
            }
        }
    }

    @Nullable
    @Override
    public IPresenter createPresenter() {
        // Returns no presenter by default; a subclass override must return a BasePresenter because
        // onCreateView casts the result.
        return null;
    }
}
