/*
 * Rounded image view that loads a URL or a resource id through Glide with a placeholder. Each load
 * first asks ActivityUtils.validActivityLiving about the view's context and returns early when it
 * is refused.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.roundwidget.RoundImageView;
import com.dramero.commonlib.utils.ActivityUtils;

public class NetRoundImageView extends RoundImageView {

	protected String mUri;
	protected Context mContext;

	public NetRoundImageView(Context context) {
		this(context, null);
	}

	public NetRoundImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NetRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	public void setImageUrl(String url) {
		// The URL is stored before displayImage reads it, so the field always reflects the latest
		// URL request.
		mUri = url;
		displayImage();
	}
	
	public void setImageUrl(int resId) {
		// A refused context skips the load completely, and any image already on the view stays.
		if (!ActivityUtils.validActivityLiving(mContext)){
			return;
		}
		// A fresh RequestOptions object is built for each call and carries only the placeholder;
		// other Glide options keep their defaults.
		RequestOptions requestOptions = new RequestOptions()
				.placeholder(R.drawable.ic_place_holder);
		Glide.with(mContext).load((resId)).apply(requestOptions).into(this);
	}

	/**
	 * URL loads show the placeholder until Glide delivers the image. This path also goes through
	 * only when validActivityLiving accepts mContext.
	 */
	private void displayImage() {
		if (!ActivityUtils.validActivityLiving(mContext)){
			return;
		}
		RequestOptions requestOptions = new RequestOptions()
				.placeholder(R.drawable.ic_place_holder);
		Glide.with(mContext).load((mUri)).apply(requestOptions).into(this);
	}

	
}
