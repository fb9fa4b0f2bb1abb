/*
 * Shows an alert with a title, a message, a cancel button, a confirm button and a close icon,
 * taking its texts, close-icon visibility and callback from a Builder. The Builder collects values
 * through chained setters, and build() passes the Builder itself to the dialog. Nothing is read
 * from it until onCreate inflates the layout and calls updateView. Clicks go through onClick,
 * which fires the matching callback method and then dismisses the dialog.
 */
package com.quatavex.bz.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavex.bz.R;
import com.quatavex.bz.base.dialog.BaseDialog;

/**
 * 提醒框类
 */
public class CustomAlertDialog extends BaseDialog implements View.OnClickListener {
    private TextView tv_msg;
    private TextView tv_cancle;
    private TextView tv_confirm;
    private TextView tv_title;
    private ImageView iv_close;
    private Builder mBuilder;
    /**
     * Copied from the builder in updateView; it stays null when no builder or callback is given,
     * and then the buttons only dismiss.
     */
    private IDialogCallBack mIDialogCallBack;

    public CustomAlertDialog(Context context, Builder mBuilder) {
        super(context);
        this.mBuilder = mBuilder;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_alet);
        getWindow().setDimAmount(0.3f);
        tv_msg = findViewById(R.id.tv_msg);
        tv_cancle = findViewById(R.id.tv_cancle);
        // The confirm text view is the view with id tv_clear, and onClick matches that same id.
        tv_confirm = findViewById(R.id.tv_clear);
        tv_title = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.iv_dialog_close);
        tv_cancle.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // Back presses and outside touches dismiss the dialog without calling either callback
        // method.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Must run after every findViewById call above, since it writes to those views.
        updateView();
    }

    private void updateView() {
        // A null builder leaves the layout's default texts and every view's visibility untouched.
        if (mBuilder != null) {
            tv_msg.setText(mBuilder.getMessage());
            tv_cancle.setText(mBuilder.getLeftTitle());
            tv_confirm.setText(mBuilder.getRightTitle());
            mIDialogCallBack = mBuilder.getCallBack();
            tv_title.setText(mBuilder.getTitle());
            // Empty or null texts hide their view; for example, a builder with no left title shows
            // only the confirm button.
            tv_title.setVisibility(TextUtils.isEmpty(mBuilder.getTitle()) ? View.GONE : View.VISIBLE);
            tv_cancle.setVisibility(TextUtils.isEmpty(mBuilder.getLeftTitle()) ? View.GONE : View.VISIBLE);
            tv_confirm.setVisibility(TextUtils.isEmpty(mBuilder.getRightTitle()) ? View.GONE : View.VISIBLE);
            iv_close.setVisibility(mBuilder.isShowClose ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each button notifies the callback before dismissing; the close icon only dismisses, so
        // neither callback method runs for it.
        switch (view.getId()) {
            case R.id.tv_cancle:
                if (mIDialogCallBack != null) {
                    mIDialogCallBack.cancle();
                }
                dismiss();
                break;
            case R.id.tv_clear:
                if (mIDialogCallBack != null) {
                    mIDialogCallBack.confirm();
                }
                dismiss();
                break;
            case R.id.iv_dialog_close:
                dismiss();
                break;
        }
    }

    public interface IDialogCallBack {
        void cancle();

        void confirm();
    }

    public static class Builder {
        // text
        private String title;
        private String message;
        private String leftTitle;
        private String rightTitle;
        /**
         * Defaults to true, so the close icon is shown unless setCloseVisiable(false) is called.
         */
        private boolean isShowClose = true;
        private Context mContext;
        private IDialogCallBack callBack;

        public Builder(Context mContext) {
            this.mContext = mContext;

        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public Builder setLeftTitle(String leftTitle) {
            this.leftTitle = leftTitle;
            return this;
        }

        public String getLeftTitle() {
            return leftTitle;
        }

        public Builder setRightTitle(String rightTitle) {
            this.rightTitle = rightTitle;
            return this;
        }

        public String getRightTitle() {
            return rightTitle;
        }

        public Builder setCloseVisiable(boolean isShow) {
            this.isShowClose = isShow;
            return this;
        }

        public boolean getCloseVisiable() {
            return isShowClose;
        }

        public Builder setCallBack(IDialogCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public IDialogCallBack getCallBack() {
            return callBack;
        }

        /**
         * Each call makes a new dialog that shares this same builder, so setter calls made before
         * that dialog's onCreate still affect what it shows.
         */
        public CustomAlertDialog build() {
            return new CustomAlertDialog(mContext, this);
        }
    }

}
