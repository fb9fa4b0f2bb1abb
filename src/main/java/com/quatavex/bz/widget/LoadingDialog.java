/*
 * Dialog with no title on a transparent window that shows a loading layout with a tip text. The
 * text given to the constructor is held until onCreate builds the views and then applied.
 */
package com.quatavex.bz.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavex.bz.R;

public class LoadingDialog extends Dialog {
	private TextView tv_text;
	private String mTipText;

	public LoadingDialog(Context context) {
		super(context);
		// An empty string stands in for no tip, so onCreate never passes null to setText.
		mTipText="";
	}

	public LoadingDialog(Context context, String tipText) {
		super(context);
		mTipText = tipText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(R.layout.dialog_loading);
		tv_text = (TextView) findViewById(R.id.tv_text);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.LinearLayout);
		Drawable background = linearLayout.getBackground();
		// Alpha runs from 0 to 255, so 210 leaves the panel background about 82% opaque.
		background.setAlpha(210);
		setText(mTipText);
	}

	public void setText(String text) {
		// Before onCreate has run, tv_text is null, so the call changes nothing and the text is
		// not kept for later.
		if(tv_text != null){
			tv_text.setText(text);
		}
	}

}
