/*
 * Connects SearchAddressActivity's annotated fields to views in its layout and sends clicks on the
 * clear, back and address views to onViewClicked. The constructor looks up each view by id,
 * checking that it is present and of the stated type. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind nulls every bound field and listener, and can run only
 * once.
 */
package com.quatavex.bz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.roundwidget.RoundLinearLayout;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private SearchAddressActivity target;

  private View viewTvSearchClose;
  private View viewTvBack;
  private View viewTvAddress;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The description string appears in the error raised if the view is missing or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.tv_search_close, "field 'mTvSearchClose' and method 'onViewClicked'");
    target.mTvSearchClose = Utils.castView(view, R.id.tv_search_close, "field 'mTvSearchClose'", TextView.class);
    viewTvSearchClose = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlSearchTitle = Utils.findRequiredViewAsType(source, R.id.rl_search_title, "field 'mRlSearchTitle'", RelativeLayout.class);
    target.mRvCurrAddress = Utils.findRequiredViewAsType(source, R.id.rv_curr_address, "field 'mRvCurrAddress'", RecyclerView.class);
    target.mRvNearbyAddress = Utils.findRequiredViewAsType(source, R.id.rv_nearby_address, "field 'mRvNearbyAddress'", RecyclerView.class);
    target.mRvHit = Utils.findRequiredViewAsType(source, R.id.rv_hit, "field 'mRvHit'", RecyclerView.class);
    target.mNsvResult = Utils.findRequiredViewAsType(source, R.id.nsv_result, "field 'mNsvResult'", NestedScrollView.class);
    target.mTvCabinetNumber = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_number, "field 'mTvCabinetNumber'", TextView.class);
    target.mTvCabinetAddress = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_address, "field 'mTvCabinetAddress'", TextView.class);
    target.mRlCurrCabinet = Utils.findRequiredViewAsType(source, R.id.rl_curr_cabinet, "field 'mRlCurrCabinet'", RoundLinearLayout.class);
    target.mRlCommonCabinet = Utils.findRequiredViewAsType(source, R.id.rl_common_cabinet, "field 'mRlCommonCabinet'", RoundLinearLayout.class);
    target.mRlNearbyCabinet = Utils.findRequiredViewAsType(source, R.id.rl_nearby_cabinet, "field 'mRlNearbyCabinet'", RoundLinearLayout.class);
    // This view has only a click method and no field, so it is kept only in viewTvAddress.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvSearchClose = null;
    target.mTvBack = null;
    target.mRlSearchTitle = null;
    target.mRvCurrAddress = null;
    target.mRvNearbyAddress = null;
    target.mRvHit = null;
    target.mNsvResult = null;
    target.mTvCabinetNumber = null;
    target.mTvCabinetAddress = null;
    target.mRlCurrCabinet = null;
    target.mRlCommonCabinet = null;
    target.mRlNearbyCabinet = null;

    // Detaches the listeners, which hold the activity, before the view references are dropped.
    viewTvSearchClose.setOnClickListener(null);
    viewTvSearchClose = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
  }
}
