package com.quatavex.bz.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.quatavex.bz.R;
import com.xiaomi.imageloader.ImageLoader;

/**
 * Image view that loads either a URL or a resource id through the image loader, with a placeholder
 * shown while loading. Both paths return early without loading when the view's context is a
 * destroyed Activity. mUri and mContext are protected so that subclasses such as
 * CustomRatioImageView can read them.
 */
public class NetImageView extends AppCompatImageView {

	protected String mUri;
	protected Context mContext;

	public NetImageView(Context context) {
		this(context, null);
	}

	public NetImageView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NetImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	public void setImageUrl(String url) {
		// The URL is stored before loading, so mUri always holds the most recent request.
		mUri = url;
		displayImage();
	}


	/**
	 * A resource id load bypasses mUri, so after this call the field may still hold an older URL.
	 */
	public void setImageUrl(int resId) {
		if (mContext instanceof Activity && ((Activity)mContext).isDestroyed()){
			return;
		}
		ImageLoader.with(mContext).load(resId).placeHolder(R.drawable.ic_place_holder).into(this);
	}

	private void displayImage() {
		// Only Activity contexts are checked; for any other context the load always proceeds.
		if (mContext instanceof Activity && ((Activity)mContext).isDestroyed()){
			return;
		}
		ImageLoader.with(mContext)
				.load(mUri)
				.placeHolder(R.drawable.ic_place_holder)
				.into(this);
	}
}
