/*
 * Binds MakeMoneyActivity's eight view fields from a root view and routes clicks on the
 * description row and the invite-friend button to onViewClicked, through one debouncing listener
 * each. unbind nulls those fields, detaches both listeners and may be called only once.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.tab.TabLayoutExt;

public class MakeMoneyActivity_ViewBinding implements Unbinder {
  private MakeMoneyActivity target;

  private View view2131231102;

  private View view2131231557;

  @UiThread
  public MakeMoneyActivity_ViewBinding(MakeMoneyActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeMoneyActivity_ViewBinding(final MakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvInviteDesc = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc, "field 'mTvInviteDesc'", TextView.class);
    // Kept as an untyped View in view2131231102 as well as cast into mLlMakeMoneyDesc, so unbind
    // can clear its listener; the invite-friend view below follows the same steps with
    // view2131231557.
    view = Utils.findRequiredView(source, R.id.ll_make_money_desc, "field 'mLlMakeMoneyDesc' and method 'onViewClicked'");
    target.mLlMakeMoneyDesc = Utils.castView(view, R.id.ll_make_money_desc, "field 'mLlMakeMoneyDesc'", RelativeLayout.class);
    view2131231102 = view;
    // Debouncing drops repeated clicks until the main thread re-enables them, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvTuDiCount = Utils.findRequiredViewAsType(source, R.id.tv_tu_di_count, "field 'mTvTuDiCount'", TextView.class);
    target.mTvSunTuDiCount = Utils.findRequiredViewAsType(source, R.id.tv_sun_tu_di_count, "field 'mTvSunTuDiCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'mTvInviteFriend' and method 'onViewClicked'");
    target.mTvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'mTvInviteFriend'", TextView.class);
    view2131231557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or a view of another class makes these lookups throw with the quoted field
    // name.
    target.mTlTabsMakeMoney = Utils.findRequiredViewAsType(source, R.id.tl_tabs_make_money, "field 'mTlTabsMakeMoney'", TabLayoutExt.class);
    target.mVpMakemone = Utils.findRequiredViewAsType(source, R.id.vp_makemone, "field 'mVpMakemone'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeMoneyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInviteDesc = null;
    target.mLlMakeMoneyDesc = null;
    target.mTvTotalCount = null;
    target.mTvTuDiCount = null;
    target.mTvSunTuDiCount = null;
    target.mTvInviteFriend = null;
    target.mTlTabsMakeMoney = null;
    target.mVpMakemone = null;

    // Detaching the listeners releases the anonymous listeners that hold the activity.
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231557.setOnClickListener(null);
    view2131231557 = null;
  }
}
