/*
 * Circular image view that loads a URL through the image loader, with a placeholder shown until
 * the load finishes. Each setImageUrl stores the URL and starts the load right away, unless the
 * view's context is an Activity that has been destroyed.
 */
package com.quatavex.bz.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.quatavex.bz.R;
import com.xiaomi.imageloader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 通过网络加载圆形图片
 */
public class NetCircleImageView extends CircleImageView {

    /**
     * The last URL passed to setImageUrl, which displayImage reads.
     */
    private String mUri;

    private Context mContext;

    public NetCircleImageView(Context context) {
        this(context, null);
    }

    public NetCircleImageView(Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetCircleImageView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setImageUrl(String url) {
        mUri = url;
        displayImage();
    }

    /*
    通过应用场景去设置显示的图片
     */
    private void displayImage() {
        // Only an Activity context is checked. Any other context, such as an application context,
        // always goes on to load.
        if (mContext instanceof Activity && ((Activity)mContext).isDestroyed()){
            return;
        }
        ImageLoader.with(mContext)
                .load(mUri)
                .placeHolder(R.drawable.ic_place_holder)
                .into(this);
    }
}
