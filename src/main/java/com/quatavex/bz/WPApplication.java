/*
 * Application entry point that keeps a static reference to itself for app-wide context access and
 * sets up logging in every process. Only in the main process does it initialize networking, crash
 * handling, monitors, image loading, analytics, downloads, push and a cached evaluation rule. It
 * also receives app-quit, foreground-status, network-change and crash callbacks; only status
 * changes are acted on, by forwarding them to NetFlowMonitor.
 */
package com.quatavex.bz;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;

import com.igexin.sdk.PushManager;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.mine.bean.EvaluateRuleBean;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.NetManager;
import com.quatavex.bz.push.PushIntentService;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.dramero.commonlib.log.Logger;
import com.dramero.commonlib.mointor.AppRunningWatchDog;
import com.dramero.commonlib.mointor.CrashHandler;
import com.dramero.commonlib.mointor.NetFlowMonitor;
import com.dramero.commonlib.mointor.NetworkStatusMonitor;
import com.dramero.commonlib.utils.AppUtils;
import com.xiaomi.filetransfer.core.Configuration;
import com.xiaomi.filetransfer.core.TransMgr;
import com.xiaomi.imageloader.ImageLoader;
import com.xiaomi.imageloader.glide.GlideEngine;

public class WPApplication extends MultiDexApplication implements
        AppRunningWatchDog.AppQuitListener, AppRunningWatchDog.AppForegroundStatusChangeListener,
        NetworkStatusMonitor.NetWorkChangeListener, CrashHandler.IAppCrasheHander {

    private static final String TAG = "WPApplication";
    /**
     * Set first in onCreate, before super.onCreate. getContext and getAppliction return null if
     * called before that.
     */
    private static WPApplication sApplication;
    private CrashHandler mCrashHandler;

    @Override
    public void onCreate() {
        sApplication = this;

        //不论在哪个进程都得初始化的东西
        this.initLogger();

        //初始化一大堆東西

        super.onCreate();
        // Secondary processes stop after logger setup, so none of the services below exist there.
        if (AppUtils.isMainProcess(sApplication)) {

            this.initNetManager();
            this.initAppCrashHandler();
            this.initSatistic();
            this.initNetStatusMonitor();
            this.initNetFlowMonitor();
            this.initImageLoader();
            this.initLeakcanary();
            this.initAppRunningWatchDog();
            this.initConstants();
            this.initUmeng();
            this.initDownloadEngine();

            //线上版本中关闭调试信息
            Logger.setPrintLog(false);
            initPush();
        }
    }

    private void initPush() {
        // The push intent service is registered after initialize, on the same PushManager
        // instance.
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);

    }

    public static Context getContext() {
        return sApplication;
    }

    public static Application getAppliction() {
        return sApplication;
    }

    public void initNetManager() {
        // The system property shop.base.url points the app at another server, e.g. the backend stand-in.
        NetManager.getInstance().init(System.getProperty("shop.base.url", "http://api.appservice.example/"));
    }

    private void initLeakcanary() {
        // LeakCanary is installed only for the debug build type.
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            LeakCanary.install(this);
        }
    }

    private void initAppCrashHandler() {
        // Kept in a field so the handler stays referenced for the life of the application.
        mCrashHandler = new CrashHandler(sApplication);
        mCrashHandler.regiestAppCrashHandler(sApplication);
    }

    private void initNetStatusMonitor() {
        NetworkStatusMonitor.getInstance(getApplicationContext()).registNetChangeListener(this);
    }

    private void initNetFlowMonitor() {
        NetFlowMonitor.getInstance(sApplication).initNetFlowMonitor(false, false);
    }

    private void initAppRunningWatchDog() {
        AppRunningWatchDog.getInstance(sApplication).onInit();
    }

    private void initImageLoader() {
        ImageLoader.doInitialize(this)
                .maxDiskCacheSize(262144000)
                .preferFormat(Bitmap.Config.RGB_565)
                .engine(new GlideEngine())
                .done();
    }

    @Override
    public void onAppQuit() {
    }

    @Override
    public void onNetWorkChangeListener(NetworkStatusMonitor.ConnectInfo oldInfo, NetworkStatusMonitor.ConnectInfo newInfo, NetworkStatusMonitor.ConnectInfo sourceInfo) {
    }

    @Override
    public void onStatusChanged(int appStatus) {
        // The only listener callback with a body: it passes the foreground status on to
        // NetFlowMonitor.
        NetFlowMonitor.getInstance(this).onStatusChanged(appStatus);
    }

    @Override
    public void onAppCrashed() {

    }

    private void initLogger() {
        // Build types other than debug and release leave the Logger's settings untouched here.
        if (BuildConfig.BUILD_TYPE.equals("debug")) {
            Logger.setPrintLog(true);
            Logger.setIsPrintAssist(true);
        } else if (BuildConfig.BUILD_TYPE.equals("release")) {
            Logger.setPrintLog(false);
        }
    }

    private void initDownloadEngine() {
        // SplashActivity queues ad image downloads on this same instance. At most two downloads
        // run at once, with up to three retries.
        TransMgr.getInstance(getApplicationContext()).init(
                new Configuration.Builder()
                        .setMaxDownloadTasks(2)
                        .setMaxUploadTasks(2)
                        .setMaxRetry(3)
                        .build());
    }

    private void initConstants() {
        // Requests the evaluation rule at startup. On success the result goes to
        // EvaluateRuleBean.cache; errors are ignored here.
        final MinePresenterImpl presenter = new MinePresenterImpl(new INetRespones<EvaluateRuleBean, Void>() {
            @Override
            public void onNetSuccess(EvaluateRuleBean evaluateRuleBean, Void aVoid, int what) {
                EvaluateRuleBean.cache(evaluateRuleBean);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e, int action) {

            }
        });
        presenter.getEvaluateRule();
    }

    private void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setScenarioType(getApplicationContext(),
                MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    private void initSatistic() {
    }
}
