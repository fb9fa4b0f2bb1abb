/*
 * Attaches MyHeaderView's annotated fields to views found by id under a source view, wires the
 * clickable ones to the target's onViewClicked, and undoes all of it in unbind. The constructor
 * looks each view up in a fixed sequence: plain fields are found and cast in one call, while each
 * clickable view is found, cast, kept in a private field and given a DebouncingOnClickListener
 * that forwards the clicked view. unbind clears the target's fields and removes every listener
 * through the kept references; a second call throws.
 */
package com.quatavex.bz.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.BadgeView;
import com.quatavex.bz.widget.CustomSystemBar;
import com.quatavex.bz.widget.NetCircleImageView;
import com.quatavex.bz.widget.roundwidget.RoundLinearLayout;

public class MyHeaderView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MyHeaderView target;

  /**
   * References to the fourteen click-wired views, kept apart from the target so unbind can still
   * remove their listeners after the target's fields have been nulled.
   */
  private View llCollectClickView;
  private View llSeedClickView;
  private View llCouponClickView;
  private View llShareClickView;
  private View tvCheckOrdersClickView;
  private View tvPayClickView;
  private View tvSendingGoodsClickView;
  private View tvGetGoodsClickView;
  private View tvCommentClickView;
  private View tvSellServiceClickView;
  private View tvCommonFunctionClickView;
  private View llMyWalletClickView;
  private View llMyPointsClickView;
  private View llMyMoneyClickView;

  /**
   * Uses the target as its own source, so ids are looked up under the header view into which the
   * layout was inflated.
   */
  @UiThread
  public MyHeaderView_ViewBinding(MyHeaderView target) {
    this(target, target);
  }

  @UiThread
  public MyHeaderView_ViewBinding(final MyHeaderView target, View source) {
    this.target = target;

    // Reused as a temporary for every click-wired view, since each needs both the cast field
    // assignment and a listener on the same instance.
    View view;
    // Fails with an exception naming the field if the id is absent or the view has another type,
    // so a layout change that drops or retypes a view surfaces here at construction.
    target.mMineSystemBar = Utils.findRequiredViewAsType(source, R.id.mine_system_bar, "field 'mMineSystemBar'", CustomSystemBar.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", NetCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    // The description names both the field and the method, so an error for a missing view also
    // says which handler depends on it.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onViewClicked'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    llCollectClickView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not start the same screen twice; it passes the clicked view on, and
    // onViewClicked branches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_seed, "field 'mLlSeed' and method 'onViewClicked'");
    target.mLlSeed = Utils.castView(view, R.id.ll_seed, "field 'mLlSeed'", LinearLayout.class);
    llSeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on the coupon entry reach a branch in the target that casts its context to Activity.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    llCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    llShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five order entries, bound from here through tv_comment, all forward to the same handler,
    // which tells them apart by id and opens the order list at a different index for each.
    view = Utils.findRequiredView(source, R.id.tv_check_orders, "field 'mTvCheckOrders' and method 'onViewClicked'");
    target.mTvCheckOrders = Utils.castView(view, R.id.tv_check_orders, "field 'mTvCheckOrders'", TextView.class);
    tvCheckOrdersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sending_goods, "field 'mTvSendingGoods' and method 'onViewClicked'");
    target.mTvSendingGoods = Utils.castView(view, R.id.tv_sending_goods, "field 'mTvSendingGoods'", TextView.class);
    tvSendingGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_goods, "field 'mTvGetGoods' and method 'onViewClicked'");
    target.mTvGetGoods = Utils.castView(view, R.id.tv_get_goods, "field 'mTvGetGoods'", TextView.class);
    tvGetGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The after-sale entry's handler reads the account token at click time, not at bind time.
    view = Utils.findRequiredView(source, R.id.tv_sell_service, "field 'mTvSellService' and method 'onViewClicked'");
    target.mTvSellService = Utils.castView(view, R.id.tv_sell_service, "field 'mTvSellService'", TextView.class);
    tvSellServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound and wired like the others, though the target's handler has an empty case for this id,
    // so the click is received but opens nothing.
    view = Utils.findRequiredView(source, R.id.tv_common_function, "field 'mTvCommonFunction' and method 'onViewClicked'");
    target.mTvCommonFunction = Utils.castView(view, R.id.tv_common_function, "field 'mTvCommonFunction'", TextView.class);
    tvCommonFunctionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up without listeners; most of the ones that follow are the
    // count labels and badges that setData(UserInfoIndex) writes.
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mTvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'mTvCollectCount'", TextView.class);
    target.mTvTraceCount = Utils.findRequiredViewAsType(source, R.id.tv_trace_count, "field 'mTvTraceCount'", TextView.class);
    target.mTvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'mTvCouponCount'", TextView.class);
    target.mTvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mTvShareCount'", TextView.class);
    target.mTvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'mTvPayCount'", BadgeView.class);
    target.mTvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'mTvSendCount'", BadgeView.class);
    target.mTvGetCount = Utils.findRequiredViewAsType(source, R.id.tv_get_count, "field 'mTvGetCount'", BadgeView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", BadgeView.class);
    // Only the RecyclerView reference is set here; its layout manager and adapter are installed by
    // initView, which the target constructor runs after binding.
    target.mRvCommonFeature = Utils.findRequiredViewAsType(source, R.id.rv_common_feature, "field 'mRvCommonFeature'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "field 'mLlMyWallet' and method 'onViewClicked'");
    target.mLlMyWallet = Utils.castView(view, R.id.ll_my_wallet, "field 'mLlMyWallet'", LinearLayout.class);
    llMyWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mTvPoints'", TextView.class);
    // The points entry opens a web page whose address carries the account token.
    view = Utils.findRequiredView(source, R.id.ll_my_points, "field 'mLlMyPoints' and method 'onViewClicked'");
    target.mLlMyPoints = Utils.castView(view, R.id.ll_my_points, "field 'mLlMyPoints'", LinearLayout.class);
    llMyPointsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_my_wallet, "field 'mRlMyWallet'", RoundLinearLayout.class);
    // Bound without a listener, but read by the handler of the next entry, which passes its text
    // on as the balance.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_money, "field 'mLlMyMoney' and method 'onViewClicked'");
    target.mLlMyMoney = Utils.castView(view, R.id.ll_my_money, "field 'mLlMyMoney'", LinearLayout.class);
    llMyMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method, so a subclass cannot skip clearing these
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyHeaderView target = this.target;
    // Reads and clears target first, so a second call throws here instead of reaching the click
    // views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the target's references to the child views; any later use of
    // these fields in the target meets null.
    target.mMineSystemBar = null;
    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mLlCollect = null;
    target.mLlSeed = null;
    target.mLlCoupon = null;
    target.mLlShare = null;
    target.mTvCheckOrders = null;
    target.mTvPay = null;
    target.mTvSendingGoods = null;
    target.mTvGetGoods = null;
    target.mTvComment = null;
    target.mTvSellService = null;
    target.mTvCommonFunction = null;
    target.mTvRecommend = null;
    target.mTvCollectCount = null;
    target.mTvTraceCount = null;
    target.mTvCouponCount = null;
    target.mTvShareCount = null;
    target.mTvPayCount = null;
    target.mTvSendCount = null;
    target.mTvGetCount = null;
    target.mTvCommentCount = null;
    target.mRvCommonFeature = null;
    target.mLlMyWallet = null;
    target.mTvPoints = null;
    target.mLlMyPoints = null;
    target.mRlMyWallet = null;
    target.mTvMoney = null;
    target.mLlMyMoney = null;

    // Listeners are removed through the kept references, since the matching target fields were
    // nulled above; each listener is cleared before its reference, or it could no longer be
    // reached.
    llCollectClickView.setOnClickListener(null);
    llCollectClickView = null;
    llSeedClickView.setOnClickListener(null);
    llSeedClickView = null;
    llCouponClickView.setOnClickListener(null);
    llCouponClickView = null;
    llShareClickView.setOnClickListener(null);
    llShareClickView = null;
    tvCheckOrdersClickView.setOnClickListener(null);
    tvCheckOrdersClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvSendingGoodsClickView.setOnClickListener(null);
    tvSendingGoodsClickView = null;
    tvGetGoodsClickView.setOnClickListener(null);
    tvGetGoodsClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    tvSellServiceClickView.setOnClickListener(null);
    tvSellServiceClickView = null;
    tvCommonFunctionClickView.setOnClickListener(null);
    tvCommonFunctionClickView = null;
    llMyWalletClickView.setOnClickListener(null);
    llMyWalletClickView = null;
    llMyPointsClickView.setOnClickListener(null);
    llMyPointsClickView = null;
    llMyMoneyClickView.setOnClickListener(null);
    llMyMoneyClickView = null;
  }
}
