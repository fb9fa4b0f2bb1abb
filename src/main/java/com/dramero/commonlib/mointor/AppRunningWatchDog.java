/*
 * Tracks the app's live Activities in order, plus a count of started ones, through lifecycle
 * callbacks registered on the Application in onInit(). The last list entry is the top Activity.
 * When the started count reaches 1 the app is reported as foreground, and when it reaches 0 as
 * background. When the list empties without a configuration change the app is reported as quit.
 * Each report goes to the Application itself, and only if it implements the matching listener
 * interface.
 */
package com.dramero.commonlib.mointor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过 ActivityLifecycleCallbacks 跟踪 Activity 栈与前后台状态。
 * Application 自身实现的 AppQuitListener / AppForegroundStatusChangeListener 会收到通知。
 */
public class AppRunningWatchDog implements Application.ActivityLifecycleCallbacks {

    public static final int APP_STATUS_BACKGROUND = 0;
    public static final int APP_STATUS_FOREGROUND = 1;

    private static AppRunningWatchDog sInstance;

    private final Application mApplication;
    /**
     * Ordered by creation, with a resumed Activity moved to the end, so the last element is the
     * top one.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    private int mStartedCount;
    private boolean mInited;

    public interface AppQuitListener {
        void onAppQuit();
    }

    public interface AppForegroundStatusChangeListener {
        void onStatusChanged(int appStatus);
    }

    private AppRunningWatchDog(Application application) {
        mApplication = application;
    }

    public static synchronized AppRunningWatchDog getInstance(Context context) {
        // 每个 Application 一个
        if (sInstance == null || sInstance.mApplication != context.getApplicationContext()) {
            sInstance = new AppRunningWatchDog((Application) context.getApplicationContext());
        }
        return sInstance;
    }

    public void onInit() {
        if (!mInited) {
            mInited = true;
            mApplication.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * 最近创建且未销毁的 Activity，没有时为 null。
     */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++mStartedCount == 1) {
            notifyStatus(APP_STATUS_FOREGROUND);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // 回到前台的 Activity 移到栈顶
        if (mActivities.remove(activity)) {
            mActivities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Example: with two Activities started the count is 2; stopping one leaves 1 and reports
        // nothing, and stopping the second reaches 0 and reports background.
        if (--mStartedCount == 0) {
            notifyStatus(APP_STATUS_BACKGROUND);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
        // A destroy caused by rotation or another configuration change does not count as quitting,
        // since a new instance of the Activity follows.
        if (mActivities.isEmpty() && !activity.isChangingConfigurations()
                && mApplication instanceof AppQuitListener) {
            ((AppQuitListener) mApplication).onAppQuit();
        }
    }

    private void notifyStatus(int status) {
        if (mApplication instanceof AppForegroundStatusChangeListener) {
            ((AppForegroundStatusChangeListener) mApplication).onStatusChanged(status);
        }
    }
}
