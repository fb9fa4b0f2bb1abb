/*
 * Runs the launch screen. It shows an ad image cached by an earlier launch, with a ten-second
 * countdown and a skip button, or waits about one second when nothing is cached, then opens home
 * through SchemeUtil. During the same launch it fetches the current ad list and downloads the
 * first ad's image, saving its local path, link and title in shared preferences for the next
 * launch. Skip, tapping the ad and timer expiry each open home and finish, and onDestroy cancels
 * any running timer.
 */
package com.quatavex.bz;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allen.library.SuperButton;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.home.AdvertiseBean;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;
import com.dramero.commonlib.log.Logger;
import com.dramero.commonlib.utils.ExecutorHelper;
import com.dramero.commonlib.utils.SharePrefUtils;
import com.xiaomi.filetransfer.core.Constant;
import com.xiaomi.filetransfer.core.DownloadRequest;
import com.xiaomi.filetransfer.core.State;
import com.xiaomi.filetransfer.core.TransCallback;
import com.xiaomi.filetransfer.core.TransMgr;
import com.xiaomi.imageloader.ImageLoader;
import com.xiaomi.imageloader.OnResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashActivity extends AppCompatActivity {
    /**
     * Preference keys for the cached ad: local file path, landing link, title, and a 0/1 marker
     * that is set to 1 when the ad is shown and reset to 0 when it is stored or replaced.
     */
    private final String SP_ADVERTISE_PATH = "sp_advertise_path";
    private final String SP_ADVERTISE_URL = "sp_advertise_url";
    private final String SP_ADVERTISE_TITLE = "sp_advertise_title";
    private final String SP_ADVERTISE_URL_SHOW = "sp_advertise_url_show";
    private Context mContext;
    private static final String TAG = "SplashActivity";
    private ImageView mIvSplash;
    private RelativeLayout mRlRoot;
    private SuperButton mBtnkip;
    /**
     * Created once by startTime and shared by the skip button, the ad click handler and onDestroy,
     * each of which cancels it.
     */
    CountDownTimer mCountDownTimer;
    private HomeViewMode mHomeViewMode;
    /**
     * First entry of the latest fetched list. The download success callback reads its title and
     * link later.
     */
    private AdvertiseBean mAdvertiseBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHomeViewMode = ViewModelProviders.of(this).get(HomeViewMode.class);

        setContentView(R.layout.activity_splash);
        mIvSplash = findViewById(R.id.ic_splash);
        mRlRoot = findViewById(R.id.rl_root);
        mBtnkip = findViewById(R.id.btn_skip);
        String advertisePath = SharePrefUtils.getString(mContext, SP_ADVERTISE_PATH, "");
        String advertiseUrl = SharePrefUtils.getString(mContext, SP_ADVERTISE_URL, "");
        String advertiseTitle = SharePrefUtils.getString(mContext, SP_ADVERTISE_TITLE, "");
        SharePrefUtils.getInt(mContext, SP_ADVERTISE_URL_SHOW, 0);
        // A non-empty saved path means an earlier launch finished downloading an ad, so that ad is
        // shown now with a 10000 ms countdown. The fetch below only prepares the next launch.
        if (!TextUtils.isEmpty(advertisePath)) {
            startTime(10000, advertiseUrl, advertiseTitle);
            showAd(advertisePath);
            SharePrefUtils.putInt(mContext, SP_ADVERTISE_URL_SHOW, 1);
        } else {
            // With no cached ad, a 1000 ms timer keeps the splash up for about one second before
            // onFinish opens home.
            startTime(1000, "", "");
            mRlRoot.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
        loadAdvertise();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onFinish from opening home after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }


    private void showAd(String advertisePath) {
        // Loads the cached local file asynchronously. The skip button gets its listener and
        // becomes visible only on success, so after a failed load the exits are the countdown and
        // tapping the image.
        ImageLoader.with(mContext)
                .load(advertisePath)
                .into(new OnResponseCallback() {
                    @Override
                    public void onSuccess(Drawable drawable) {
                        mIvSplash.setImageDrawable(drawable);
                        mBtnkip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mCountDownTimer != null) {
                                    mCountDownTimer.cancel();
                                }
                                SchemeUtil.invokeHome(mContext, 0);
                                finish();
                            }
                        });
                        mBtnkip.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(int i) {

                    }
                });

        // Set right away, before the image load completes. When clicked it rereads the link and
        // title from preferences instead of using the values read in onCreate.
        mIvSplash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i(TAG, "-------------onclick ");
                //点击后，进入广告落地页面
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                String advertiseUrl = SharePrefUtils.getString(mContext, SP_ADVERTISE_URL, "");
                String advertiseTitle = SharePrefUtils.getString(mContext, SP_ADVERTISE_TITLE, "");
                SchemeUtil.invokeHome(mContext, 0, advertiseUrl, advertiseTitle);
                finish();
            }
        });


    }


    private void startTime(long milliInFutur, String advertiseUrl, String advertiseTitle) {
        // Keeps the first timer: a second call returns without starting another, so only one
        // countdown drives the exit.
        if (mCountDownTimer != null) {
            return;
        }

        mCountDownTimer = new CountDownTimer(milliInFutur, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, for example 9400 ms shows as 9s.
                mBtnkip.setText(millisUntilFinished / 1000 + "s 跳过");
            }

            @Override
            public void onFinish() {
                // On expiry, home opens with 0 and no ad link, then the splash closes.
                SchemeUtil.invokeHome(mContext, 0);
                finish();
            }
        };
        mCountDownTimer.start();
    }


    private void loadAdvertise() {
        // The subscription is built on a worker thread, but subscribeOn moves the request to the
        // io scheduler and observeOn delivers results on the main thread, where downloadImage
        // runs.
        ExecutorHelper.runInWorkerThread(new Runnable() {
            @Override
            public void run() {
                ServiceFactory.getHomeService().loadAdvertiseist("api/app/advertise")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WeiPaiObserver<List<AdvertiseBean>, Void>() {
                            @Override
                            public void _onSuccess(List<AdvertiseBean> advertiseBeans, Void aVoid) {
                                // Only the first ad is used. A null or empty list leaves the
                                // stored ad unchanged.
                                if (advertiseBeans != null && advertiseBeans.size() > 0) {
                                    mAdvertiseBean = advertiseBeans.get(0);
                                    downloadImage(mAdvertiseBean);
                                }
                            }

                            @Override
                            public void _onError(ExceptionHandle.ResponeThrowable throwable) {

                            }

                            @Override
                            public void _onSubscribe(Disposable d) {

                            }
                        });
            }


        });

    }

    private void downloadImage(AdvertiseBean advertiseBean) {
        String url = advertiseBean.pic_url;
        // Ads without an image URL are skipped and the stored ad remains.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String filePath = TransMgr.getInstance(this).findDownloadedFile(url);
        String saveAdPath = SharePrefUtils.getString(mContext, SP_ADVERTISE_PATH, "");
        String saveAdUrl = SharePrefUtils.getString(mContext, SP_ADVERTISE_URL, "");
        Logger.d(TAG," ----------- url: "+url);
        Logger.d(TAG," ----------- saveAdUrl: "+saveAdUrl);
        Logger.d(TAG," ----------- filePath: "+filePath);
        Logger.d(TAG," ----------- saveAdPath: "+saveAdPath);

        if (url.equals(saveAdUrl)){
            return;
        }
        Logger.d(TAG," ----------- loading: "+url);
        // 初始化下载信息
        DownloadRequest request = new DownloadRequest.Builder()
                .setCallback(new TransCallback() {
                    @Override
                    public void onStateChange(String url, int oldS, int newS) {
                        Logger.d(TAG, " change state from " + State.stateToStr(oldS) + " to: " + State.stateToStr(newS));
                    }

                    public void onVerify(String url) {
                    }

                    @Override
                    public void onProgress(String url, float p, float t) {
                        Logger.d(TAG, "url: " + url + " progress: " + p);
                    }

                    @Override
                    public void onSuccess(String url, String file) {
                        Logger.d(TAG, "url: " + url + " success and put it at: " + file);
                        // saveAdPath was read before the download started, so both branches
                        // compare against the path stored at that moment. The first branch handles
                        // no stored ad. The second replaces the stored ad only if the file
                        // differs: a download that lands at the already saved path writes nothing.
                        // Both branches reset the shown marker to 0.
                        if (TextUtils.isEmpty(saveAdPath)) {
                            SharePrefUtils.putInt(mContext,SP_ADVERTISE_URL_SHOW, 0);
                            SharePrefUtils.putString(mContext, SP_ADVERTISE_PATH, file);
                            SharePrefUtils.putString(mContext, SP_ADVERTISE_TITLE, mAdvertiseBean.title);
                            SharePrefUtils.putString(mContext, SP_ADVERTISE_URL, mAdvertiseBean.link);
                        } else if (!saveAdPath.equals(file)) {
                            SharePrefUtils.putString(mContext, SP_ADVERTISE_PATH, file);
                            SharePrefUtils.putString(mContext, SP_ADVERTISE_TITLE, mAdvertiseBean.title);
                            SharePrefUtils.putString(mContext, SP_ADVERTISE_URL, mAdvertiseBean.link);
                            SharePrefUtils.putInt(mContext,SP_ADVERTISE_URL_SHOW, 0);
                        }
                    }

                    @Override
                    public void onFail(String url, int code, String reason) {
                        Logger.d(TAG, " onFail:" + Constant.statusCode2Str(code) + " with message: " + reason);
                    }
                })
                .setUrl(url)
                .build();
        // Queues the request on the shared TransMgr, whose task and retry limits are set in
        // WPApplication.initDownloadEngine.
        TransMgr.getInstance(this).start(request);
    }


}
