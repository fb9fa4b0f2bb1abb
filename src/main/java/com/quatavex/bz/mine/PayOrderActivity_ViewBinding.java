/*
 * Connects PayOrderActivity's view fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it into the matching target field, and for seven
 * clickable views installs a debouncing listener that forwards to target.onViewClicked. It keeps
 * the target and those seven views so that unbind can later null every field and detach each
 * listener. unbind works only once per binding.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.NetImageView;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View tvUserAgreementView;
  private View rlAddressView;
  private View rlNoAddressView;

  private View rbPayWechatView;

  private View rbPayAliView;

  private View tvPayView;

  private View cbIAgreeView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    target.mEtSaveWord = Utils.findRequiredViewAsType(source, R.id.et_save_word, "field 'mEtSaveWord'", EditText.class);

    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'mTvUserAgreement' and method 'onViewClicked'");
    target.mTvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released on the main thread, so a fast double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mElLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'mElLayout'", ErrorLayout.class);
    target.mIvAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'mIvAddress'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClicked'");
    target.mRlAddress = Utils.castView(view2, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    rlAddressView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.rl_no_address, "field 'mRlNoAddress' and method 'onViewClicked'");
    target.mRlNoAddress = Utils.castView(view3, R.id.rl_no_address, "field 'mRlNoAddress'", RelativeLayout.class);
    rlNoAddressView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNivGoodsImg = Utils.findRequiredViewAsType(source, R.id.niv_goods_img, "field 'mNivGoodsImg'", NetImageView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mTvMarketPrice'", TextView.class);
    target.mCbShopCoin = Utils.findRequiredViewAsType(source, R.id.cb_shop_coin, "field 'mCbShopCoin'", CheckBox.class);
    target.mTvActualPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_actual_price_1, "field 'mTvActualPrice1'", TextView.class);

    View view4 = Utils.findRequiredView(source, R.id.rb_pay_wechat, "field 'mRbPayWechat' and method 'onViewClicked'");
    target.mRbPayWechat = Utils.castView(view4, R.id.rb_pay_wechat, "field 'mRbPayWechat'", RadioButton.class);
    rbPayWechatView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View view5 = Utils.findRequiredView(source, R.id.rb_pay_ali, "field 'mRbPayAli' and method 'onViewClicked'");
    target.mRbPayAli = Utils.castView(view5, R.id.rb_pay_ali, "field 'mRbPayAli'", RadioButton.class);
    rbPayAliView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mRgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'mRgPay'", RadioGroup.class);
    target.mTvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'mTvActualPrice'", TextView.class);

    View view6 = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view6, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // cb_i_agree also forwards to onViewClicked, which has no case for it; its checked state is
    // read later in canAllow.
    View view7 = Utils.findRequiredView(source, R.id.cb_i_agree, "field 'mCbIAgree' and method 'onViewClicked'");
    target.mCbIAgree = Utils.castView(view7, R.id.cb_i_agree, "field 'mCbIAgree'", CheckBox.class);
    cbIAgreeView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlUserShopCoin = Utils.findRequiredViewAsType(source, R.id.rl_user_shop_coin, "field 'mRlUserShopCoin'", RelativeLayout.class);

  }

  /**
   * A second call throws IllegalStateException. target is cleared first, then the activity's view
   * fields, then each listener is detached so the views stop referencing the target.
   */
  @Override
  @CallSuper

  public void unbind() {
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mEtSaveWord = null;
    target.mTvUserAgreement = null;
    target.mElLayout = null;
    target.mIvAddress = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserAddress = null;
    target.mRlAddress = null;
    target.mRlNoAddress = null;
    target.mNivGoodsImg = null;
    target.mTvMarketPrice = null;
    target.mCbShopCoin = null;
    target.mTvActualPrice1 = null;
    target.mRbPayWechat = null;
    target.mRbPayAli = null;
    target.mRgPay = null;
    target.mTvActualPrice = null;
    target.mTvPay = null;
    target.mCbIAgree = null;
    target.mRlUserShopCoin = null;

    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlNoAddressView.setOnClickListener(null);
    rlNoAddressView = null;
    rbPayWechatView.setOnClickListener(null);
    rbPayWechatView = null;
    rbPayAliView.setOnClickListener(null);
    rbPayAliView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    cbIAgreeView.setOnClickListener(null);
    cbIAgreeView = null;


  }
}
