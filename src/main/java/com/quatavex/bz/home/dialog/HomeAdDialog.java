/*
 * Shows an ad image in a dialog. Tapping the image opens the ad link in NormalWebActivity, and the
 * close view or the background dismisses the dialog. setData must supply the AppListBean before
 * the dialog is first created, since onCreate reads its pic_url and link.
 */
package com.quatavex.bz.home.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.goods.bean.AppListBean;
import com.quatavex.bz.home.fragment.FirstFragment;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.NetImageView;

public class HomeAdDialog extends BaseDialog {
    Context mContext;

    @BindView(R.id.img_home_ad)
    NetImageView img_home_ad;

    @BindView(R.id.v_close)
    View v_close;

    AppListBean appListBean;

    public HomeAdDialog(Context context) {
        super(context);
        this.clearStatusBar(getWindow());
        this.setCanceledOnTouchOutside(true);
        mContext = context;
    }

    /**
     * Inflates dialog_home_ad, binds the views, loads the ad image, and wires the click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_home_ad, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);

        img_home_ad.setImageUrl(appListBean.pic_url);
        // A link that already has a query gets "&token=…" appended, as in "a/b?x=1" becoming
        // "a/b?x=1&token=…"; otherwise "?token=…" is used. Links on other hosts open unchanged.
        img_home_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token goes only to the app's own H5 host.
                NormalWebActivity.invoke(
                        getContext(),
                        FirstFragment.isHomeH5Host(Uri.parse(appListBean.link))
                                ? appListBean.link + (appListBean.link.contains("?") ? "&" : "?") + "token=" + AccountManager.getToken()
                                : appListBean.link,
                        true,
                        ""
                );
            }
        });

        // The close view and the root view both just dismiss; the image has its own listener,
        // which opens the link instead.
        v_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Only the reference is stored; the image and link are read when onCreate runs.
     */
    public void setData(AppListBean data) {
        appListBean = data;

    }

}
