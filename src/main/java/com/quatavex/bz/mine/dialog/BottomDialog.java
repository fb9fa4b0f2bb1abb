/*
 * Bottom sheet for sharing a product. It offers three buttons: share to WeChat as a mini-program
 * card, show the product's QR code, or cancel. The caller sets the GoodsDetailBeanV2 before the
 * user taps. Any tap dismisses the sheet first. The share button builds a MiniProgramInfo from the
 * product and hands it to H5InvokeJava. The QR button asks the activity-scoped HomeViewMode for
 * the code and shows a QRCodeDialog when it arrives.
 */
package com.quatavex.bz.mine.dialog;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.quatavex.bz.R;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.bean.GoodsQrCodeBean;
import com.quatavex.bz.goods.dialog.QRCodeDialog;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.web.H5InvokeJava;
import com.social.MiniProgramInfo;

/**
 * 商品分享底部弹窗：以小程序卡片分享给微信好友，或显示商品二维码
 */
public class BottomDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set by the caller through setGoodsDetailBeanV2; both actions do nothing while it is null.
     */
    private GoodsDetailBeanV2 mGoodsDetailBeanV2;

    public BottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    public void setGoodsDetailBeanV2(GoodsDetailBeanV2 goodsDetailBeanV2) {
        mGoodsDetailBeanV2 = goodsDetailBeanV2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_share);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width and is
        // only as tall as its content.
        getWindow().setLayout(-1, -2);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_qr_code).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs for every button, so cancel needs no branch of its own.
        dismiss();
        // 商品详情未加载时只关闭
        if (v.getId() == R.id.tv_share_wechat && mGoodsDetailBeanV2 != null) {
            MiniProgramInfo info = new MiniProgramInfo();
            // Mini-program path is the detail page with the product id as a query, e.g. id 42
            // gives GOODS_DETAIL + "?id=42".
            info.path = H5InvokeJava.GOODS_DETAIL + "?id=" + mGoodsDetailBeanV2.id;
            info.title = mGoodsDetailBeanV2.name;
            info.description = mGoodsDetailBeanV2.intro;
            // The product picture becomes the card image, while webpageUrl holds the home H5 page.
            info.url = mGoodsDetailBeanV2.pic_url;
            info.webpageUrl = CommonConstants.URL.HOME_H5;
            H5InvokeJava.buildShareData(info, mContext);
        } else if (v.getId() == R.id.tv_qr_code && mGoodsDetailBeanV2 != null) {
            // The cast requires the dialog to have been built with a FragmentActivity context; any
            // other context throws ClassCastException.
            FragmentActivity activity = (FragmentActivity) mContext;
            // The ViewModel is scoped to the activity, so it outlives this dismissed dialog and
            // the observer is tied to the activity's lifecycle.
            ViewModelProviders.of(activity).get(HomeViewMode.class).getGoodsQRCode(String.valueOf(mGoodsDetailBeanV2.id))
                    .observe(activity, new Observer<GoodsQrCodeBean>() {
                        @Override
                        public void onChanged(GoodsQrCodeBean goodsQrCodeBean) {
                            // A null value, such as a failed request, shows no QR dialog.
                            if (goodsQrCodeBean != null) {
                                QRCodeDialog qrCodeDialog = new QRCodeDialog(mContext);
                                qrCodeDialog.setData(goodsQrCodeBean);
                                qrCodeDialog.show();
                            }
                        }
                    });
        }
    }
}
