/*
 * Dialog that shows a goods QR code image from a GoodsQrCodeBean and can save that image to the
 * device gallery. setData must come before the first show, because onCreate loads the bean's
 * pic_url into the image view with Glide. The save button starts a separate Glide bitmap request
 * behind a loading dialog. When the request ends, it saves the bitmap on success, and either way
 * it closes the loading dialog and shows a toast.
 */
package com.quatavex.bz.goods.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatavex.bz.R;
import com.quatavex.bz.WPApplication;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.goods.bean.GoodsQrCodeBean;
import com.dramero.commonlib.utils.ImageUtils;
import com.dramero.commonlib.utils.ToastUtil;

public class QRCodeDialog extends BaseDialog{
    private static final String TAG = "QRCodeDialog";
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.btn_save_photo)
    SuperButton mBtnSavePhoto;


    public QRCodeDialog(Context context) {
        super(context);
        clearStatusBar(getWindow());
        setCanceledOnTouchOutside(true);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_qr_code, null);
        setContentView(inflate);
        // Binds against the inflated layout, so the four fields are set before Glide uses
        // mIvQrCode on the next line.
        ButterKnife.bind(this,inflate);
        // Loads with the application context, so this request is not tied to the dialog's Context.
        Glide.with(WPApplication.getContext()).load(mGoodsQrCodeBean.pic_url).into(mIvQrCode);
    }

    GoodsQrCodeBean mGoodsQrCodeBean;

    /**
     * Read both in onCreate and at save time, so it must stay non-null while the dialog is open.
     */
    public void setData(GoodsQrCodeBean goodsQrCodeBean){
        mGoodsQrCodeBean = goodsQrCodeBean;
    }


    @OnClick({R.id.iv_close, R.id.btn_save_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_save_photo:
                showLoadingDialog("正在下载图片");
                String pic_url = mGoodsQrCodeBean.pic_url;
                // This is a second request for the same URL. It asks for a Bitmap because the
                // SimpleTarget below is typed for Bitmap and saveImageToGallery takes one.
                Glide.with(mContext)
                        .asBitmap() //必须要设置成bitmap
                        .load(pic_url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                //保存图片
                                ImageUtils.saveImageToGallery(mContext,resource);
                                // Both callbacks close the loading dialog, so it never stays up
                                // after a load ends.
                                dissmissLoadingDialog();
                                ToastUtil.showToast(mContext,"保存成功");
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                dissmissLoadingDialog();
                                ToastUtil.showToast(mContext,"保存失败,再试一次");
                            }
                        });
                break;
        }
    }
}
