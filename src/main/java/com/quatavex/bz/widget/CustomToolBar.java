/*
 * Toolbar that inflates a title layout with left, middle and right regions, each a clickable
 * LinearLayout holding a TextView. The setters change those TextViews or swap the children of the
 * containers. Clicks on the three containers go through onClick, which picks a callback on a
 * single OnToolBarListener by view id. The constructor must run init before initListener, because
 * the listeners are attached to containers that init looks up.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatavex.bz.R;

public class CustomToolBar extends Toolbar implements View.OnClickListener {
    private Context mContext;

    // 左标题文本
    private TextView mTvLeftTitle;
    // 中间标题文本
    private TextView mTvMiddleTitle;
    // 右标题
    private TextView mTvRightTitle;

    private LinearLayout mRlLeftLayout;
    private LinearLayout mRlMiddleLayout;
    private LinearLayout mRlRightLayout;
    /**
     * The root of the inflated title layout; getBaseTitleLayout hands it out so callers can style
     * the whole bar.
     */
    private RelativeLayout mRlBaseTitleLayout;

    /**
     * Only one listener is kept; while it is null, clicks on the three regions do nothing.
     */
    private OnToolBarListener onToolBarListener;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolBar(Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must come first: initListener calls setOnClickListener on the containers, which are
        // null until init finds them.
        init(context);
        initListener();
    }

    private void init(Context context) {
        this.mContext = context;
        // Inflating with this as the root attaches the layout's views to the toolbar, so the
        // findViewById calls below can find them.
        inflate(getContext(), R.layout.base_title_layout, this);
        // 标题文字
        mTvLeftTitle = (TextView) findViewById(R.id.tv_left_title);
        mTvMiddleTitle = (TextView) findViewById(R.id.tv_middle_title);
        mTvRightTitle = (TextView) findViewById(R.id.tv_right_title);
        mRlLeftLayout = (LinearLayout) findViewById(R.id.rl_left_title);
        mRlMiddleLayout = (LinearLayout) findViewById(R.id.rl_middle_title);
        mRlRightLayout = (LinearLayout) findViewById(R.id.rl_right_title);
        mRlBaseTitleLayout = (RelativeLayout) findViewById(R.id.rl_base_title_layout);
    }

    private void initListener() {
        mRlLeftLayout.setOnClickListener(this);
        mRlMiddleLayout.setOnClickListener(this);
        mRlRightLayout.setOnClickListener(this);
    }
    public void setOnToolBarListener(OnToolBarListener l) {
        onToolBarListener = l;
    }

    public View getBaseTitleLayout() {
        return mRlBaseTitleLayout;
    }
    /**
     * Null or empty text is ignored and the old text stays, so this method cannot clear the left
     * title.
     */
    public void setLeftTitle(String stringRes) {
        if (TextUtils.isEmpty(stringRes)) {
            return;
        }
        mTvLeftTitle.setText(stringRes);
    }

    /**
     * <li>文件名:CustomToolBar</li>
     * <li>功能描述:设置左边的文字和图片</li>
     *
     */
    public void setLeftTitleWithDrawable(String text, Drawable drawable) {
        // Null text becomes an empty string. The drawable goes on the start side, and top, right
        // and bottom drawables are cleared.
        mTvLeftTitle.setText(text == null ? "" : text);
        mTvLeftTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * <li>文件名:CustomToolBar</li>
     * <li>功能描述:设置左边的文字和图片</li>
     *
     */
    public void setLeftTitleWithDrawable(String text, Drawable drawable, int setCompoundDrawablePadding) {
        // Same as the two-argument version, plus the gap in pixels between the drawable and the
        // text.
        mTvLeftTitle.setText(text == null ? "" : text);
        mTvLeftTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mTvLeftTitle.setCompoundDrawablePadding(setCompoundDrawablePadding);

    }

    public void setMiddleTitle(String stringRes) {
        if (stringRes == null) {
            mTvMiddleTitle.setText("");
        }
        mTvMiddleTitle.setText(stringRes);
    }

    public View getRightView() {
        return mRlRightLayout;
    }

    /**
     * Non-empty text removes any drawable and padding that setRightDrawable left behind, so the
     * text and the icon replace each other. Empty text is ignored.
     */
    public void setRightTitle(String resId) {
        if (TextUtils.isEmpty(resId)) {
            return;
        }
        mTvRightTitle.setText(resId);
        mTvRightTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mTvRightTitle.setCompoundDrawablePadding(0);
    }

    /**
     * A null drawable is ignored. Otherwise the text is cleared so that only the icon shows.
     */
    public void setRightDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        mTvRightTitle.setText("");
        mTvRightTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mTvRightTitle.setCompoundDrawablePadding(0);

    }
    public void setCustomLeftTitle(View view){
        // Every current child of the container is removed first, so the given view becomes its
        // only content. The container keeps its click listener, so onToolBarListener still
        // receives clicks on this region.
        mRlLeftLayout.removeAllViews();
        mRlLeftLayout.addView(view);
    }

    public void setCustomMiddleTitle(View view){
        mRlMiddleLayout.removeAllViews();
        mRlMiddleLayout.addView(view);
    }

    public void setCustomRightTitle(View view){
        mRlRightLayout.removeAllViews();
        mRlRightLayout.addView(view);
    }

    /**
     * Each argument is a View visibility constant such as View.VISIBLE or View.GONE, applied to
     * the whole region container.
     */
    public void setTitleVisibility(int leftVisibility, int middleVisibility, int rightVisibility){
        mRlLeftLayout.setVisibility(leftVisibility);
        mRlRightLayout.setVisibility(rightVisibility);
        mRlMiddleLayout.setVisibility(middleVisibility);
    }

    /**
     * 左侧按钮添加自定义View
     *
     */

    public void addViewForLeftTitle(View view) {
        // A null view is ignored. On the left side the view is appended after the existing
        // children.
        if (view == null) {
            return;
        }
        mRlLeftLayout.addView(view);
    }

    /**
     * 右侧按钮添加自定义View
     */

    public void addViewForRightTitle(View view) {
        if (view == null) {
            return;
        }
        // Index 0 puts the view before the existing children; for example, with children [A, B],
        // adding C gives [C, A, B].
        mRlRightLayout.addView(view, 0);
    }

    /**
     * <li>文件名:CustomToolBar</li>
     * <li>功能描述:标题添加自定义View</li>
     *
     */
    public void addViewForMiddleTitle(View view) {
        if (view == null) {
            return;
        }
        // As on the right side, the view goes first, ahead of the existing title content.
        mRlMiddleLayout.addView(view, 0);
    }

    public TextView getTvMiddleTitle() {
        return mTvMiddleTitle;
    }

    @Override
    public void onClick(View v) {
        // The ids match the three containers that initListener registers, so a click on any other
        // view falls through to default and is ignored.
        switch (v.getId()){
            case R.id.rl_middle_title:{
                if (onToolBarListener!= null){
                    onToolBarListener.onMiddleClick();
                }
                break;
            }
            case R.id.rl_right_title:{
                if (onToolBarListener!=null){
                    onToolBarListener.onRightClick();
                }
                break;
            }
            case R.id.rl_left_title:{
                if (onToolBarListener!=null){
                    onToolBarListener.onLeftClick();
                }
                break;
            }

            default:{
                break;
            }
        }
    }
    public interface OnToolBarListener {
        public void onLeftClick();

        public void onMiddleClick();

        public void onRightClick();
    }
}
