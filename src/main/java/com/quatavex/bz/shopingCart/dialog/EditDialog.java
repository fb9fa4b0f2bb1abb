/*
 * Dialog for changing a cart item's quantity, with minus and plus buttons, a number field, and
 * cancel and confirm buttons. setData must supply the item before the dialog is created, because
 * onCreate writes its num into the field and the later checks read its max_num. Once the dialog is
 * attached, the field takes focus after a short delay and the keyboard opens. Confirm passes the
 * typed number to the onEditCallBack listener and closes the dialog. Typing above max_num is
 * pulled back to max_num with a sold-out toast.
 */
package com.quatavex.bz.shopingCart.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.shopingCart.bean.CartBean;
import com.dramero.commonlib.utils.ToastUtil;

public class EditDialog extends BaseDialog {


    @BindView(R.id.tv_edit_title)
    TextView mTvEditTitle;
    @BindView(R.id.tv_minus)
    TextView mTvMinus;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.ll_edit_count)
    LinearLayout mLlEditCount;
    @BindView(R.id.btn_edit_cancel)
    SuperButton mBtnEditCancel;
    @BindView(R.id.btn_edit_confirm)
    SuperButton mBtnEditConfirm;
    /**
     * The item being edited. Its max_num caps the count, and a max_num of 0 blocks every increase.
     */
    CartBean.ListBean mListBean;
    /**
     * Optional; when it is null, confirm still closes the dialog without reporting the number.
     */
    onEditCallBack mOnEditCallBack;

    public void setOnEditCallBack(onEditCallBack onEditCallBack) {
        mOnEditCallBack = onEditCallBack;
    }

    public EditDialog(Context context) {
        super(context);
    }

    public void setData(CartBean.ListBean shoppingBean) {
        mListBean = shoppingBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // The text is set before the watcher is added, so the initial value does not go through
        // the max check.
        mEtNum.setText(String.valueOf(mListBean.num));
        mEtNum.addTextChangedListener(new CustomTextWatcher());
    }



    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs 300 ms after attachment, then focuses the field and opens the keyboard.
        mEtNum.postDelayed(new Runnable() {
            @Override
            //开始自动弹出键盘
            public void run() {
                mEtNum.setFocusable(true);
                mEtNum.setFocusableInTouchMode(true);
                mEtNum.requestFocus();
                // Puts the cursor after the last digit.
                mEtNum.setSelection(mEtNum.getText().toString().length());
                openSoftInputKeyBoard();
            }
        }, 300L);
    }

    @OnClick({R.id.tv_minus, R.id.tv_add, R.id.btn_edit_cancel, R.id.btn_edit_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                String num = mEtNum.getText().toString();
                // An empty field makes minus do nothing.
                if (!TextUtils.isEmpty(num)) {
                    int numInt = Integer.valueOf(num);
                    // A count above 1 drops by one; anything else is set to 1.
                    if (numInt > 1) {
                        numInt--;
                    } else {
                        numInt = 1;
                    }
                    mEtNum.setText(String.valueOf(numInt));
                }
                break;
            case R.id.tv_add:
                String num1 = mEtNum.getText().toString();
                if (!TextUtils.isEmpty(num1)) {
                    int numInt = Integer.valueOf(num1);
                    numInt++;
                    // A max_num of 0 means nothing can be added. With max_num 5 and the field at
                    // 5, numInt becomes 6 > 5, so the toast shows and the field keeps 5.
                    if (mListBean.max_num == 0 || numInt > mListBean.max_num) {
                        ToastUtil.showToast(mContext, "商品已售罄!");
                        // Returning here has the same effect as break, since nothing follows the
                        // switch.
                        return;
                    }
                    mEtNum.setText(String.valueOf(numInt));
                }
                break;
            case R.id.btn_edit_cancel:
                dismiss();
                break;
            case R.id.btn_edit_confirm:
                String s = mEtNum.getText().toString();
                // With an empty field, nothing is reported and the dialog stays open.
                if (!TextUtils.isEmpty(s)) {
                    int i1 = Integer.valueOf(s);
                    if (mOnEditCallBack != null) {
                        mOnEditCallBack.onEdit(i1);
                    }
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface onEditCallBack {
        void onEdit(int num);
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher.
     */
    private class CustomTextWatcher implements TextWatcher {
        public CustomTextWatcher() {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied field is allowed while typing.
            if (TextUtils.isEmpty(s)) return;
            int i = Integer.valueOf(s.toString());
            // With max_num 0, the typed value stays in the field but the toast still appears.
            if (mListBean.max_num == 0) {
                ToastUtil.showToast(mContext, "商品已售罄!");
                return;
            }
            if (i > mListBean.max_num) {
                ToastUtil.showToast(mContext, "商品已售罄!");
                // With max_num 8, typing 12 replaces the text with 8. That change runs this
                // watcher again, where 8 passes the check and nothing more happens.
                mEtNum.setText(String.valueOf(mListBean.max_num));
                // Keeps the cursor after the clamped digits.
                mEtNum.setSelection(String.valueOf(mListBean.max_num).length());
                return;
            }
        }
    }

    /**
     * 隐藏软键盘
     * 的代码
     */
    private void hideSoftInputKeyBoard() {

        // Uses the field's window token, so it only works while the field is attached.
        InputMethodManager inputMethodManager = (InputMethodManager) mEtNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEtNum.getApplicationWindowToken(), 0);

    }

    /**
     * 显示软键盘
     * 的代码
     */
    private void openSoftInputKeyBoard() {

        InputMethodManager inputMethodManager = (InputMethodManager) mEtNum.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // toggleSoftInput flips the keyboard state, so the keyboard opens here only if it is
        // hidden at that moment.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }
}
