/*
 * Rotates product titles in a ViewFlipper. setTipList builds one single-line TextView per entry
 * and starts automatic rotation only when there are at least two, so a single title stays fixed
 * and an empty or null list shows nothing.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quatavex.bz.home.bean.GoodsInfoBean;

import java.util.List;

/**
 * 头条滚动条：每条显示一个商品标题，多于一条时每 3 秒切换一条
 */
public class TipBannerView extends ViewFlipper {

    public TipBannerView(Context context) {
        this(context, null);
    }

    public TipBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Milliseconds between flips; the system fade animations play on each change.
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setTipList(List<GoodsInfoBean> tipList) {
        // Stopping and clearing first means a second call replaces the old titles instead of
        // adding to them, and a rotation never keeps running after the list shrinks to one entry
        // or none.
        stopFlipping();
        removeAllViews();
        if (tipList == null) {
            return;
        }
        for (GoodsInfoBean bean : tipList) {
            TextView textView = new TextView(getContext());
            textView.setText(bean.title);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (tipList.size() > 1) {
            startFlipping();
        }
    }
}
