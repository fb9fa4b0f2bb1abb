/*
 * Drives the settings screen: on creation it fills in the app version name and the image disk
 * cache size, then one click handler routes row taps to a web page, the about and feedback
 * screens, a confirm-then-clear-cache flow, or a confirm-then-logout flow. Cache clearing runs
 * through a storage permission check. If both permissions are held, clear runs at once; otherwise
 * it runs later from the grant callback, and mClickId tells clear which action asked for it.
 * Logout clears the local account and opens the login screen, for some login types only after the
 * social login proxy reports it has logged out.
 */
package com.quatavex.bz.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.web.NormalWebActivity;
import com.social.SociaLoginProxy;
import com.dramero.commonlib.utils.AppUtils;
import com.xiaomi.imageloader.utils.ImageLoaderCacheUtil;
import com.yanzhenjie.permission.AndPermission;

public class SettingAcivity extends BaseImmerseActivity {
	@BindView(R.id.rl_settings_user_agreement)
	RelativeLayout mRlSettingsUserAgreement;
	@BindView(R.id.rl_settings_about_us)
	RelativeLayout mRlSettingsAboutUs;
	@BindView(R.id.rl_settings_version)
	RelativeLayout mRlSettingsVersion;
	@BindView(R.id.rl_settings_disk_cache)
	RelativeLayout mRlSettingsDiskCache;
	@BindView(R.id.tv_logout)
	TextView mTvLogout;
	@BindView(R.id.tv_version)
	TextView mTvVersion;
	@BindView(R.id.iv_right_arrow)
	ImageView mIvRightArrow;
	@BindView(R.id.tv_disk_cache)
	TextView mTvDiskCache;
	/**
	 * Created in onCreate; quit uses it to log out of the third-party login for login types 1 and
	 * 6 before the local account is cleared.
	 */
	private SociaLoginProxy mSociaLoginProxy;
	/**
	 * Records which action started the permission flow; clear acts only when it equals
	 * R.id.tv_disk_cache, so while it is still 0 a grant callback clears nothing.
	 */
	private int mClickId;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setMiddleTitle("设置");
		//显示版本
		mTvVersion.setText(AppUtils.getAppVersionName(this));
		// The size string returned by the cache utility is shown unchanged here, while clear later
		// writes a formatted resource string instead.
		String strDiskCache = ImageLoaderCacheUtil.getCacheSize(this);
		mTvDiskCache.setText(strDiskCache);
		mSociaLoginProxy = SociaLoginProxy.newInstance(this);
	}

	@OnClick({
			R.id.rl_settings_about_us,
			R.id.rl_settings_disk_cache,
			R.id.rl_settings_user_advice,
			R.id.rl_settings_version,
			R.id.rl_settings_user_agreement,
			R.id.tv_logout
	})
	public void onViewClicked(View view) {
		// Only the ids listed in @OnClick reach this switch; the version row is bound but has no
		// action.
		switch (view.getId()) {
			case R.id.rl_settings_user_agreement: //用户协议
				NormalWebActivity.invoke(mContext, "http://api.settings-app.example/api/user/user-agreement", false,"用户协议");
				break;
			case R.id.rl_settings_about_us: //关于我们
				AboutUsActivity.invoke(mContext);
				break;
			case R.id.rl_settings_user_advice: //意见反馈
				AdviceActivity.invoke(mContext);
				break;
			case R.id.rl_settings_disk_cache: //清除缓存
				new AlertDialog.Builder(mContext)
						.setMessage("确定清除缓存")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Set before requestPermissions so that clear, whether it runs
								// directly or later from onRequestSDPremissionGranted, knows cache
								// clearing was confirmed.
								mClickId = R.id.tv_disk_cache;
								requestPermissions();
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).create().show();
				break;
			case R.id.rl_settings_version: //版本信息
				break;
			case R.id.tv_logout: //退出登录
				// When no one is logged in, the tap does nothing and no dialog is shown.
				if (AccountManager.isLogin()) {
					//退出登录
					new AlertDialog.Builder(this)
							.setMessage("是否退出登录?")
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							})
							.setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									quit();
								}
							})
							.create()
							.show();
				}
				break;
			default:
				break;
		}
	}

	//退出登录
	private void quit() {
		// Types 4 and 5 clear the account at once, and types 1 and 6 wait for the social logout.
		// Any other type matches neither branch, so nothing happens and the user stays logged in.
		if (AccountManager.getLoginType() == 4 || AccountManager.getLoginType() == 5) {
			AccountManager.clearAccount();
			LoginActivity.invokeForResult(this);
		} else if (AccountManager.getLoginType() == 1 || AccountManager.getLoginType() == 6) {
			// 第三方登录需先注销
			showLoadingDialog("退出中...");
			// The loading dialog stays up until onComplete, and the account is cleared only after
			// that callback, so the login screen never opens while the third-party logout is still
			// running.
			mSociaLoginProxy.logout(mContext, 1, new SociaLoginProxy.LoginOutCallBack() {
				@Override
				public void onStart() {

				}

				@Override
				public void onComplete() {
					dissmissLoadingDialog();
					AccountManager.clearAccount();
					LoginActivity.invokeForResult(SettingAcivity.this);
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mSociaLoginProxy != null) {
			mSociaLoginProxy = null;
		}
	}

	private void requestPermissions() {
		// Both read and write are required; if either is missing, requestSDPermission asks for
		// them and clear runs only from the grant callback.
		if (AndPermission.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")
				&& AndPermission.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE"))
			clear();
		else
			requestSDPermission();
	}

	@Override
	public void onRequestSDPremissionGranted() {
		clear();
	}

	private void clear() {
		if (mClickId == R.id.tv_disk_cache) {
			ImageLoaderCacheUtil.clearImageDiskCache(mContext);
			// The label is set to the formatted string with "0KB" rather than asking the cache
			// utility for the new size again.
			mTvDiskCache.setText(String.format(mContext.getString(R.string.settings_disk_cache_pic), "0KB"));

		}

	}
}
