/*
 * Connects SettingAcivity's annotated fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each required view by id under a root view, assigns the
 * activity's fields, and gives every clickable view a debouncing listener that forwards to
 * onViewClicked. This covers the five clickable field views and the advice row, which has no
 * field. Views that get a listener are also kept here so that unbind can remove the listeners
 * later. unbind nulls the activity's fields and may run only once.
 */
package com.quatavex.bz.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class SettingAcivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; null afterwards marks the bindings as cleared, which the second unbind
	 * call checks.
	 */
	private SettingAcivity target;

	/**
	 * These six fields keep only the views that received click listeners, so that unbind can
	 * detach those listeners; views bound without a listener are not stored.
	 */
	private View view7f090207;
	private View view7f090204;
	private View view7f090209;
	private View view7f090206;
	private View view7f090208;
	private View view7f09025f;

	@UiThread
	public SettingAcivity_ViewBinding(SettingAcivity target) {
		// Uses the window's decor view as the root, so setContentView must already have run or the
		// required lookups below fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingAcivity_ViewBinding(final SettingAcivity target, View source) {
		this.target = target;

		View view;
		// The description string names the field and method that need this view and is used in the
		// error raised when the id is missing from the layout.
		view = Utils.findRequiredView(source, R.id.rl_settings_user_agreement, "field 'mRlSettingsUserAgreement' and method 'onViewClicked'");
		target.mRlSettingsUserAgreement = Utils.castView(view, R.id.rl_settings_user_agreement, "field 'mRlSettingsUserAgreement'", RelativeLayout.class);
		view7f090207 = view;
		// The debouncing listener drops rapid repeat taps, so a double tap does not open two
		// screens or two dialogs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_settings_about_us, "field 'mRlSettingsAboutUs' and method 'onViewClicked'");
		target.mRlSettingsAboutUs = Utils.castView(view, R.id.rl_settings_about_us, "field 'mRlSettingsAboutUs'", RelativeLayout.class);
		view7f090204 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_settings_version, "field 'mRlSettingsVersion' and method 'onViewClicked'");
		target.mRlSettingsVersion = Utils.castView(view, R.id.rl_settings_version, "field 'mRlSettingsVersion'", RelativeLayout.class);
		view7f090209 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_settings_disk_cache, "field 'mRlSettingsDiskCache' and method 'onViewClicked'");
		target.mRlSettingsDiskCache = Utils.castView(view, R.id.rl_settings_disk_cache, "field 'mRlSettingsDiskCache'", RelativeLayout.class);
		view7f090206 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
		target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
		view7f09025f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// These three views are bound only as fields with no click listener, so they need no
		// stored reference for unbind.
		target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
		target.mIvRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'mIvRightArrow'", ImageView.class);
		target.mTvDiskCache = Utils.findRequiredViewAsType(source, R.id.tv_disk_cache, "field 'mTvDiskCache'", TextView.class);
		// The advice row has a click handler but no field in the activity, so only its listener is
		// attached and kept.
		view = Utils.findRequiredView(source, R.id.rl_settings_user_advice, "method 'onViewClicked'");
		view7f090208 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		SettingAcivity target = this.target;
		// A second unbind call throws, because target was nulled by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRlSettingsUserAgreement = null;
		target.mRlSettingsAboutUs = null;
		target.mRlSettingsVersion = null;
		target.mRlSettingsDiskCache = null;
		target.mTvLogout = null;
		target.mTvVersion = null;
		target.mIvRightArrow = null;
		target.mTvDiskCache = null;

		// Clearing the listeners drops the anonymous listeners' reference to the activity, so the
		// views no longer keep it alive.
		view7f090207.setOnClickListener(null);
		view7f090207 = null;
		view7f090204.setOnClickListener(null);
		view7f090204 = null;
		view7f090209.setOnClickListener(null);
		view7f090209 = null;
		view7f090206.setOnClickListener(null);
		view7f090206 = null;
		view7f09025f.setOnClickListener(null);
		view7f09025f = null;
		view7f090208.setOnClickListener(null);
		view7f090208 = null;
	}
}
