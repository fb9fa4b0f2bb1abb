/*
 * Simple dialog whose only action, the tv_go text, closes it; building its content also writes
 * false under SpConstants.IS_SHOW_5_YUAN in shared preferences, so the flag is cleared once the
 * dialog has actually been created rather than when it is constructed.
 */
package com.quatavex.bz.account.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavex.bz.R;
import com.quatavex.bz.WPApplication;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.common.SpConstants;
import com.dramero.commonlib.utils.SharePrefUtils;

public class Show5Dialog extends BaseDialog {
    @BindView(R.id.tv_go)
    TextView mTvGo;

    public Show5Dialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, then bound against that inflated view rather than the
        // window.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_5, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        SharePrefUtils.putBoolean(WPApplication.getContext(), SpConstants.IS_SHOW_5_YUAN,false);

    }


    @OnClick(R.id.tv_go)
    public void onViewClicked() {
        if (isShowing()) dismiss();
    }
}
