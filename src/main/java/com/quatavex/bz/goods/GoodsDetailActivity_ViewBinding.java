/*
 * Finds the goods detail screen's views under a source view and stores them in the activity's
 * fields. Clicks on eight of these views go to the activity's single onViewClicked handler. The
 * one-argument constructor searches the window's decor view. The click targets are also kept in
 * private fields so that unbind can remove their listeners. unbind then nulls every field it set,
 * and it can run only once per binding.
 */
package com.quatavex.bz.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.CustomSystemBar;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.tab.TabLayoutExt;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and a null value is how a second
   * unbind call is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Click-target views are held here only so unbind can clear their listeners after the activity's
   * own fields are nulled.
   */
  private View viewIvBottomCollect;

  private View viewBtnBuy;

  private View viewIvFirstBack;

  private View viewIvFirstShare;

  private View viewIvSecondBack;

  private View viewIvSecondShare;

  private View viewTvAddShop;

  private View viewBtnAddShopCart;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the search root, so every id must already be in the window's content when
    // this runs, which means after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message. findRequiredView throws,
    // rather than returning null, when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_bottom_collect, "field 'mIvBottomCollect' and method 'onViewClicked'");
    target.mIvBottomCollect = Utils.castView(view, R.id.iv_bottom_collect, "field 'mIvBottomCollect'", TextView.class);
    viewIvBottomCollect = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight click targets share this handler, so onViewClicked has to tell them apart by
        // the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", SuperButton.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which finds and casts in one step.
    // They are not remembered here because unbind has no listener to remove from them.
    target.mSeatBar = Utils.findRequiredViewAsType(source, R.id.seat_bar, "field 'mSeatBar'", CustomSystemBar.class);
    view = Utils.findRequiredView(source, R.id.iv_first_back, "field 'mIvFirstBack' and method 'onViewClicked'");
    target.mIvFirstBack = Utils.castView(view, R.id.iv_first_back, "field 'mIvFirstBack'", ImageView.class);
    viewIvFirstBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_share, "field 'mIvFirstShare' and method 'onViewClicked'");
    target.mIvFirstShare = Utils.castView(view, R.id.iv_first_share, "field 'mIvFirstShare'", ImageView.class);
    viewIvFirstShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlFirstTitle = Utils.findRequiredViewAsType(source, R.id.rl_first_title, "field 'mRlFirstTitle'", RelativeLayout.class);
    target.mSecondSeatBar = Utils.findRequiredViewAsType(source, R.id.second_seat_bar, "field 'mSecondSeatBar'", CustomSystemBar.class);
    view = Utils.findRequiredView(source, R.id.iv_second_back, "field 'mIvSecondBack' and method 'onViewClicked'");
    target.mIvSecondBack = Utils.castView(view, R.id.iv_second_back, "field 'mIvSecondBack'", ImageView.class);
    viewIvSecondBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTlTabs'", TabLayoutExt.class);
    view = Utils.findRequiredView(source, R.id.iv_second_share, "field 'mIvSecondShare' and method 'onViewClicked'");
    target.mIvSecondShare = Utils.castView(view, R.id.iv_second_share, "field 'mIvSecondShare'", ImageView.class);
    viewIvSecondShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSecondTitle = Utils.findRequiredViewAsType(source, R.id.ll_second_title, "field 'mLlSecondTitle'", LinearLayout.class);
    target.mMainRoot = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mMainRoot'", RelativeLayout.class);
    target.mRvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail, "field 'mRvGoodsDetail'", RecyclerView.class);
    target.mElLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'mElLayout'", ErrorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shop, "field 'mTvAddShop' and method 'onViewClicked'");
    target.mTvAddShop = Utils.castView(view, R.id.tv_add_shop, "field 'mTvAddShop'", TextView.class);
    viewTvAddShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_shop_cart, "field 'mBtnAddShopCart' and method 'onViewClicked'");
    target.mBtnAddShopCart = Utils.castView(view, R.id.btn_add_shop_cart, "field 'mBtnAddShopCart'", SuperButton.class);
    viewBtnAddShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call throws because the first call already nulled target. Clearing target before
    // the fields makes the guard trip on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views. Any use of these fields after unbind
    // reads null.
    target.mIvBottomCollect = null;
    target.mBtnBuy = null;
    target.mSeatBar = null;
    target.mIvFirstBack = null;
    target.mIvFirstShare = null;
    target.mRlFirstTitle = null;
    target.mSecondSeatBar = null;
    target.mIvSecondBack = null;
    target.mTlTabs = null;
    target.mIvSecondShare = null;
    target.mLlSecondTitle = null;
    target.mMainRoot = null;
    target.mRvGoodsDetail = null;
    target.mElLayout = null;
    target.mTvAddShop = null;
    target.mBtnAddShopCart = null;

    // Each anonymous listener holds the activity. Removing it before dropping the view reference
    // stops the view from keeping the activity reachable.
    viewIvBottomCollect.setOnClickListener(null);
    viewIvBottomCollect = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewIvFirstBack.setOnClickListener(null);
    viewIvFirstBack = null;
    viewIvFirstShare.setOnClickListener(null);
    viewIvFirstShare = null;
    viewIvSecondBack.setOnClickListener(null);
    viewIvSecondBack = null;
    viewIvSecondShare.setOnClickListener(null);
    viewIvSecondShare = null;
    viewTvAddShop.setOnClickListener(null);
    viewTvAddShop = null;
    viewBtnAddShopCart.setOnClickListener(null);
    viewBtnAddShopCart = null;
  }
}
