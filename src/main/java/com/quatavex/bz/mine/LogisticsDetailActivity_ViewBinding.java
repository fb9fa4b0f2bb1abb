/*
 * Wires the logistics detail screen's views into a LogisticsDetailActivity. The constructor looks
 * up each view by resource id under a root view, casts it to the declared widget type and assigns
 * it to the matching activity field. Three of them, the confirm-goods, comment and
 * copy-express-number views, also get a debouncing click listener that forwards to the activity's
 * onViewClicked. Those three views are kept in fields so their listeners can be detached later.
 * unbind reverses all of this once, nulling the activity's fields and the listeners; a second call
 * throws.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetCircleImageView;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already released.
   */
  private LogisticsDetailActivity target;

  /**
   * Holds the confirm-goods view only so unbind can remove its click listener; the other two View
   * fields do the same for the comment and copy-express-number views.
   */
  private View view2131231472;

  private View view2131231459;

  private View view2131231474;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener, because the untyped
    // View is what gets the listener and is stored for unbind.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so a layout mismatch fails here rather than
    // later as a null field.
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mIvCircleDealed = Utils.findRequiredViewAsType(source, R.id.iv_circle_dealed, "field 'mIvCircleDealed'", ImageView.class);
    target.mTvDealedStatus = Utils.findRequiredViewAsType(source, R.id.tv_dealed_status, "field 'mTvDealedStatus'", TextView.class);
    target.mTvDealedTime = Utils.findRequiredViewAsType(source, R.id.tv_dealed_time, "field 'mTvDealedTime'", TextView.class);
    target.mIvCircleDealedPrice = Utils.findRequiredViewAsType(source, R.id.iv_circle_dealed_price, "field 'mIvCircleDealedPrice'", ImageView.class);
    target.mTvDealedPriceStatus = Utils.findRequiredViewAsType(source, R.id.tv_dealed_price_status, "field 'mTvDealedPriceStatus'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mIvCirclePrepareGood = Utils.findRequiredViewAsType(source, R.id.iv_circle_prepare_good, "field 'mIvCirclePrepareGood'", ImageView.class);
    target.mTvPrepareGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_prepare_goods_status, "field 'mTvPrepareGoodsStatus'", TextView.class);
    target.mTvPrepareTime = Utils.findRequiredViewAsType(source, R.id.tv_prepare_time, "field 'mTvPrepareTime'", TextView.class);
    target.mIvCircleDeliveryGoods = Utils.findRequiredViewAsType(source, R.id.iv_circle_delivery_goods, "field 'mIvCircleDeliveryGoods'", ImageView.class);
    target.mTvDeliveryGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_delivery_goods_status, "field 'mTvDeliveryGoodsStatus'", TextView.class);
    target.mTvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'mTvExpressCompany'", TextView.class);
    target.mTvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'mTvExpressNumber'", TextView.class);
    target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
    target.mIvCircleSignGoods = Utils.findRequiredViewAsType(source, R.id.iv_circle_sign_goods, "field 'mIvCircleSignGoods'", ImageView.class);
    target.mTvSignGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_goods_status, "field 'mTvSignGoodsStatus'", TextView.class);
    // Found as a plain View first and then cast, so the same instance can be both assigned to
    // mTvConfirmGoods and kept in view2131231472.
    view = Utils.findRequiredView(source, R.id.tv_confirm_goods, "field 'mTvConfirmGoods' and method 'onViewClicked'");
    target.mTvConfirmGoods = Utils.castView(view, R.id.tv_confirm_goods, "field 'mTvConfirmGoods'", TextView.class);
    view2131231472 = view;
    // The debouncing listener drops further clicks until the main thread posts its re-enable, so a
    // fast double tap reaches onViewClicked once. All three views forward to the same method, and
    // the clicked view passed along is the only thing that tells them apart. The anonymous class
    // captures target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCircleCommentGoods = Utils.findRequiredViewAsType(source, R.id.iv_circle_comment_goods, "field 'mIvCircleCommentGoods'", ImageView.class);
    target.mTvCommentGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_comment_goods_status, "field 'mTvCommentGoodsStatus'", TextView.class);
    // Same pattern as the confirm view: the typed field is mTvComment and the listener view is
    // kept in view2131231459.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsDealedDate = Utils.findRequiredViewAsType(source, R.id.tv_goods_dealed_date, "field 'mTvGoodsDealedDate'", TextView.class);
    target.mNivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.niv_goods_logo, "field 'mNivGoodsLogo'", NetCircleImageView.class);
    target.mTvGoodsDealedMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_dealed_market_price, "field 'mTvGoodsDealedMarketPrice'", TextView.class);
    target.mLlMarketPrice = Utils.findRequiredViewAsType(source, R.id.ll_market_price, "field 'mLlMarketPrice'", LinearLayout.class);
    target.mTvGoodsDealedPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_dealed_price, "field 'mTvGoodsDealedPrice'", TextView.class);
    target.mLlDealPrice = Utils.findRequiredViewAsType(source, R.id.ll_deal_price, "field 'mLlDealPrice'", LinearLayout.class);
    target.mTvGoodsDealedName = Utils.findRequiredViewAsType(source, R.id.tv_goods_dealed_name, "field 'mTvGoodsDealedName'", TextView.class);
    target.mLlGoodsDealedPerson = Utils.findRequiredViewAsType(source, R.id.ll_goods_dealed_person, "field 'mLlGoodsDealedPerson'", LinearLayout.class);
    target.mTvGoodsDealedSavePercent = Utils.findRequiredViewAsType(source, R.id.tv_goods_dealed_save_percent, "field 'mTvGoodsDealedSavePercent'", TextView.class);
    target.mTvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'mTvDeliveryName'", TextView.class);
    target.mTvDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_phone, "field 'mTvDeliveryPhone'", TextView.class);
    target.mTvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'mTvDeliveryAddress'", TextView.class);
    // Same pattern again; this last listener view is kept in view2131231474.
    view = Utils.findRequiredView(source, R.id.tv_copy_express_number, "field 'mTvCopyExpressNumber' and method 'onViewClicked'");
    target.mTvCopyExpressNumber = Utils.castView(view, R.id.tv_copy_express_number, "field 'mTvCopyExpressNumber'", TextView.class);
    view2131231474 = view;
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
    LogisticsDetailActivity target = this.target;
    // Guards against unbinding twice; target is read into a local first so the check and the
    // clearing below use one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the exception above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; code that
    // touches these fields after unbind gets null.
    target.mTvOrderStatus = null;
    target.mIvCircleDealed = null;
    target.mTvDealedStatus = null;
    target.mTvDealedTime = null;
    target.mIvCircleDealedPrice = null;
    target.mTvDealedPriceStatus = null;
    target.mTvPayTime = null;
    target.mIvCirclePrepareGood = null;
    target.mTvPrepareGoodsStatus = null;
    target.mTvPrepareTime = null;
    target.mIvCircleDeliveryGoods = null;
    target.mTvDeliveryGoodsStatus = null;
    target.mTvExpressCompany = null;
    target.mTvExpressNumber = null;
    target.mTvDeliveryTime = null;
    target.mIvCircleSignGoods = null;
    target.mTvSignGoodsStatus = null;
    target.mTvConfirmGoods = null;
    target.mIvCircleCommentGoods = null;
    target.mTvCommentGoodsStatus = null;
    target.mTvComment = null;
    target.mTvGoodsDealedDate = null;
    target.mNivGoodsLogo = null;
    target.mTvGoodsDealedMarketPrice = null;
    target.mLlMarketPrice = null;
    target.mTvGoodsDealedPrice = null;
    target.mLlDealPrice = null;
    target.mTvGoodsDealedName = null;
    target.mLlGoodsDealedPerson = null;
    target.mTvGoodsDealedSavePercent = null;
    target.mTvDeliveryName = null;
    target.mTvDeliveryPhone = null;
    target.mTvDeliveryAddress = null;
    target.mTvCopyExpressNumber = null;

    // Removing the listener releases the anonymous listener and, through it, the activity; only
    // then is the stored view dropped. These three calls rely on the constructor having set all
    // three fields.
    view2131231472.setOnClickListener(null);
    view2131231472 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
  }
}
