/*
 * Wires the search screen's views into a SearchActivity's fields and routes six of them to its
 * single click handler. The two-argument constructor finds each view under a root by resource id,
 * checks its type and assigns it to the activity field. For clickable views it also keeps the
 * found view here and attaches a listener. unbind reverses this: it clears the activity fields and
 * detaches each stored listener, after which a second unbind throws. Every lookup is required, so
 * binding must follow setting the content layout.
 */
package com.quatavex.bz.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.search.view.FlowLayoutV2;
import com.quatavex.bz.widget.BadgeView;
import com.quatavex.bz.widget.ErrorLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private SearchActivity target;

  /**
   * Views that got a click listener are kept only so unbind can remove the listener again. The
   * other bound views need no such handle.
   */
  private View mLlFilterDefaultView;

  private View mTvFilterSellCountView;

  private View mLlFilterPriceView;

  private View mTvFilterView;

  private View mIvShoppingCarView;

  private View mBtnBuyView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be present in
   * the activity's content when this runs.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type. A layout change that drops or retypes one of these views
    // therefore fails here rather than later as a null field.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvSearchClose = Utils.findRequiredViewAsType(source, R.id.tv_search_close, "field 'mTvSearchClose'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvDeleteHistory = Utils.findRequiredViewAsType(source, R.id.tv_delete_history, "field 'mTvDeleteHistory'", TextView.class);
    target.mFlSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'mFlSearchHistory'", FrameLayout.class);
    target.mHistoryTags = Utils.findRequiredViewAsType(source, R.id.history_tags, "field 'mHistoryTags'", FlowLayoutV2.class);
    target.mLlDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLlDefault'", LinearLayout.class);
    target.mRvHint = Utils.findRequiredViewAsType(source, R.id.rv_hint, "field 'mRvHint'", RecyclerView.class);
    target.mTvFilterDefault = Utils.findRequiredViewAsType(source, R.id.tv_filter_default, "field 'mTvFilterDefault'", TextView.class);
    // Clickable views are found untyped first, so that one instance can be cast into the field,
    // remembered for unbind and given a listener. The description string names both the field and
    // the handler for the error message.
    view = Utils.findRequiredView(source, R.id.ll_filter_default, "field 'mLlFilterDefault' and method 'onViewClicked'");
    target.mLlFilterDefault = Utils.castView(view, R.id.ll_filter_default, "field 'mLlFilterDefault'", LinearLayout.class);
    mLlFilterDefaultView = view;
    // All six listeners forward to the same onViewClicked with the clicked view, so that method
    // has to tell them apart by id. DebouncingOnClickListener drops further clicks until it
    // re-enables itself, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_sell_count, "field 'mTvFilterSellCount' and method 'onViewClicked'");
    target.mTvFilterSellCount = Utils.castView(view, R.id.tv_filter_sell_count, "field 'mTvFilterSellCount'", TextView.class);
    mTvFilterSellCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The price label and both arrow icons are only bound, not clickable. Price filter taps are
    // handled only through the ll_filter_price view below.
    target.mTvFilterPrice = Utils.findRequiredViewAsType(source, R.id.tv_filter_price, "field 'mTvFilterPrice'", TextView.class);
    target.mIvFilterPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_filter_price_up, "field 'mIvFilterPriceUp'", ImageView.class);
    target.mIvFilterPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_filter_price_down, "field 'mIvFilterPriceDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_price, "field 'mLlFilterPrice' and method 'onViewClicked'");
    target.mLlFilterPrice = Utils.castView(view, R.id.ll_filter_price, "field 'mLlFilterPrice'", LinearLayout.class);
    mLlFilterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    mTvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_shopping_car, "field 'mIvShoppingCar' and method 'onViewClicked'");
    target.mIvShoppingCar = Utils.castView(view, R.id.iv_shopping_car, "field 'mIvShoppingCar'", ImageView.class);
    mIvShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliver_price, "field 'mTvDeliverPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", SuperButton.class);
    mBtnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining containers and the badge are plain lookups without listeners, so unbind only
    // has to null their fields.
    target.mLlLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLlLoadingLayout'", ErrorLayout.class);
    target.mFlSearchResult = Utils.findRequiredViewAsType(source, R.id.fl_search_result, "field 'mFlSearchResult'", FrameLayout.class);
    target.mLlFilterRoot = Utils.findRequiredViewAsType(source, R.id.ll_filter_root, "field 'mLlFilterRoot'", LinearLayout.class);
    target.mLlResultHeader = Utils.findRequiredViewAsType(source, R.id.ll_result_header, "field 'mLlResultHeader'", LinearLayout.class);
    target.mTvShoppingCar = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car, "field 'mTvShoppingCar'", BadgeView.class);
    target.mHotTags2 = Utils.findRequiredViewAsType(source, R.id.hot_tags_2, "field 'mHotTags2'", FlowLayoutV2.class);
    target.mFlHistoryUnflod = Utils.findRequiredViewAsType(source, R.id.fl_history_unflod, "field 'mFlHistoryUnflod'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before anything else, so a second unbind finds null and
    // throws instead of touching a released activity.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvSearchClose = null;
    target.mTvBack = null;
    target.mTvDeleteHistory = null;
    target.mFlSearchHistory = null;
    target.mHistoryTags = null;
    target.mLlDefault = null;
    target.mRvHint = null;
    target.mTvFilterDefault = null;
    target.mLlFilterDefault = null;
    target.mTvFilterSellCount = null;
    target.mTvFilterPrice = null;
    target.mIvFilterPriceUp = null;
    target.mIvFilterPriceDown = null;
    target.mLlFilterPrice = null;
    target.mTvFilter = null;
    target.mRvResult = null;
    target.mIvShoppingCar = null;
    target.mTvPrice = null;
    target.mTvDeliverPrice = null;
    target.mBtnBuy = null;
    target.mLlLoadingLayout = null;
    target.mFlSearchResult = null;
    target.mLlFilterRoot = null;
    target.mLlResultHeader = null;
    target.mTvShoppingCar = null;
    target.mHotTags2 = null;
    target.mFlHistoryUnflod = null;

    // Detaching each listener releases the anonymous listener's hold on the activity. These six
    // fields are all non-null here because the constructor assigned every one of them.
    mLlFilterDefaultView.setOnClickListener(null);
    mLlFilterDefaultView = null;
    mTvFilterSellCountView.setOnClickListener(null);
    mTvFilterSellCountView = null;
    mLlFilterPriceView.setOnClickListener(null);
    mLlFilterPriceView = null;
    mTvFilterView.setOnClickListener(null);
    mTvFilterView = null;
    mIvShoppingCarView.setOnClickListener(null);
    mIvShoppingCarView = null;
    mBtnBuyView.setOnClickListener(null);
    mBtnBuyView = null;
  }
}
