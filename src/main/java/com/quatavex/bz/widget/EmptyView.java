/*
 * Placeholder view for a screen with no data: a LinearLayout that inflates an image and a text and
 * lets callers change both. ErrorLayout creates one as its empty state and forwards its
 * empty-click listener to it.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavex.bz.R;

/**
 * 设置数据显示的EmptyView
 */
public class EmptyView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private TextView mErrorDes;
    private ImageView mErrorImage;
    private IEmptyClickListener mEmptyClickListener;

    public EmptyView(Context context) {
        super(context);
        this.mContext = context;
        // Every constructor runs initView, so the image and text views exist before any setter can
        // be called.
        initView();
    }

    public EmptyView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public EmptyView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with this as its root, so its views become children of this
        // LinearLayout and findViewById finds them.
        inflate(getContext(), R.layout.base_empty_layout, this);
        mErrorImage = (ImageView) findViewById(R.id.empty_image);
        mErrorDes = (TextView) findViewById(R.id.empty_text);
    }

    /**
     * 异常时候的view设置
     *
     */
    public void setEmptyImage(int imageResId){
        // Takes a drawable resource id and replaces whatever image the layout set.
        mErrorImage.setImageResource(imageResId);
    }
    public void setEmptyText(String text){
        mErrorDes.setText(text);
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Stores the listener in this view; ErrorLayout.setEmptyClickListener passes its argument
     * here.
     */
    public void setEmptyClickListener(IEmptyClickListener emptyClickListener) {
        this.mEmptyClickListener = emptyClickListener;
    }

    public interface IEmptyClickListener{
        void onEmptyClick();
    }
}
