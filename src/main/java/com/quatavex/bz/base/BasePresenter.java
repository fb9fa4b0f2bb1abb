/*
 * Presenter base holding a weak reference to its view and a CompositeDisposable for RxJava
 * subscriptions. Every lifecycle hook from IActivityLifeCirle is empty except onDestroy, which
 * BaseActivity calls on each presenter in its set; it drops the view reference and clears the
 * disposables.
 */
package com.quatavex.bz.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quatavex.bz.base.interf.IActivityLifeCirle;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.IView;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public class BasePresenter<T extends IView> implements IPresenter, IActivityLifeCirle {

    private CompositeDisposable mDisposable;
    /**
     * Weak so the presenter does not by itself keep the view alive.
     */
    private WeakReference<T> mWeakReference;

    public BasePresenter(T modelView) {
        if (mWeakReference == null) {
            mWeakReference = new WeakReference<>(modelView);
        }
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
        if (mDisposable != null){
            // clear disposes every held subscription but leaves the container usable, so
            // getCompositeDisposable still returns a working object after destroy.
            mDisposable.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    public CompositeDisposable getCompositeDisposable(){
        return mDisposable;
    }

}
