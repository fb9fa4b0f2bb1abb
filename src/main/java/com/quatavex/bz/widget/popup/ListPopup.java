/*
 * A full-width, white, scrollable popup listing text rows built from PopupItem entries. setData
 * rebuilds the rows. A tap forwards the row's target and index to the item listener and then
 * closes the popup. Any dismissal, by tap or from outside, reaches the optional second dismiss
 * listener through the listener registered in the constructor.
 */
package com.quatavex.bz.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉选择列表。选中项红色显示；点击一项回调 onItemClick(item.target, position) 并关闭。
 */
public class ListPopup extends PopupWindow {
    private final Context mContext;
    private final LinearLayout mContainer;
    private onItemClickListener mOnItemClickListener;
    private onDismissListener2 mOnDismissListener2;

    public ListPopup(Context context) {
        super(context);
        mContext = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(mContainer);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Being focusable and outside-touchable with a background set lets a touch outside or the
        // back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        // The platform listener slot is taken here, so callers register through
        // setOnDismissListener2; calling setOnDismissListener would replace this forwarding.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener2 != null) {
                    mOnDismissListener2.onDismiss();
                }
            }
        });
    }

    public void setData(List<PopupItem> items) {
        // Old rows are cleared so that repeated calls replace the list.
        mContainer.removeAllViews();
        // 15 dp in pixels, for example 30 px at density 2, applied on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            final PopupItem item = items.get(i);
            // Copied into final locals for the click listener; position is the index in items.
            final int position = i;
            TextView textView = new TextView(mContext);
            textView.setText(item.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor(item.isSelected ? "#F75959" : "#333333"));
            // A gravity of 0 means horizontally centred, and any gravity is combined with vertical
            // centring.
            textView.setGravity((item.gravity == 0 ? Gravity.CENTER_HORIZONTAL : item.gravity) | Gravity.CENTER_VERTICAL);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(item.target, position);
                    }
                    // The popup closes after the callback even when no item listener is set, and
                    // this also fires the dismiss listener.
                    dismiss();
                }
            });
            mContainer.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnDismissListener2(onDismissListener2 listener) {
        mOnDismissListener2 = listener;
    }

    public static class PopupItem {
        public String name;
        public boolean isSelected;
        public Object target;
        /** 文字对齐方式，0 为居中 */
        public int gravity;
    }

    public interface onItemClickListener {
        void onItemClick(Object target, int position);
    }

    public interface onDismissListener2 {
        void onDismiss();
    }
}
