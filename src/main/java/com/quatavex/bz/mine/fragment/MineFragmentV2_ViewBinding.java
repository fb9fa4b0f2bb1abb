/*
 * Butter Knife binder for MineFragmentV2. The constructor finds the recycler, the settings icon
 * and the error layout in the given view and assigns them to the fragment's fields. It also wires
 * the settings icon's clicks to onViewClicked through a debouncing listener. unbind reverses this
 * by nulling the fields and removing the click listener.
 */
package com.quatavex.bz.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.ErrorLayout;

public class MineFragmentV2_ViewBinding implements Unbinder {
  private MineFragmentV2 target;

  /**
   * Kept so unbind can detach the click listener from the settings icon.
   */
  private View viewSource;

  @UiThread
  public MineFragmentV2_ViewBinding(final MineFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.mRvMine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'mRvMine'", RecyclerView.class);
    // Looked up once and used both for the field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_my_setting, "field 'mIvMySetting' and method 'onViewClicked'");
    target.mIvMySetting = Utils.castView(view, R.id.iv_my_setting, "field 'mIvMySetting'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mElLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'mElLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragmentV2 target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMine = null;
    target.mIvMySetting = null;
    target.mElLayout = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
