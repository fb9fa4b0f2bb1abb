/*
 * Bottom-sheet dialog for choosing goods options and a quantity before adding to the cart or
 * buying. setData must supply the goods bean before the first show, because onCreate fills the
 * name, price, image and one GoodSkuView per attribute group from it. The quantity lives in an
 * EditText. The minus and plus controls and a text watcher keep it between 1 and the bean's stock
 * count num. The add and buy buttons write the chosen count back into the bean's selectedGoodNums
 * and then tell the ISKUCallBack listener, which can read the count from the same bean object.
 */
package com.quatavex.bz.goods.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.view.GoodSkuView;
import com.quatavex.bz.widget.NetRoundImageView;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.List;

public class GoodsSelectDialog extends BaseDialog implements View.OnClickListener , Initable {


    private static final String TAG = "AdviceDialog";

    @BindView(R.id.iv_goods_logo)
    NetRoundImageView mIvGoodsLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_sku_container)
    LinearLayout mLlSkuContainer;
    @BindView(R.id.tv_minus)
    TextView mTvMinus;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.btn_add)
    SuperButton mBtnAdd;
    @BindView(R.id.btn_buy)
    SuperButton mBtnBuy;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    /**
     * Optional listener. Each use is null-checked, so clicks still dismiss the dialog when none is
     * set.
     */
    ISKUCallBack mISKUCallBack;

    public void setISKUCallBack(ISKUCallBack ISKUCallBack) {
        mISKUCallBack = ISKUCallBack;
    }


    public GoodsSelectDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_select, null);
        // Binding looks views up inside the inflated layout itself, so it can run before
        // setContentView.
        ButterKnife.bind(this,inflate);
        setContentView(inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Anchors the window to the bottom at full width and content height, giving the sheet look
        // of the bottom_dialog style.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // All three read the bean, so setData must come first or these calls throw a
        // NullPointerException.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the caller's object rather than a copy, so changes to selectedGoodNums made here are
     * seen by whoever passed it in.
     */
    public void setData(GoodsDetailBeanV2 goodsDetailBeanV2){
        mGoodsDetailBeanV2 = goodsDetailBeanV2;
    }
    GoodsDetailBeanV2 mGoodsDetailBeanV2;




    @Override
    public void initData() {
        // Starts the field from the bean's last selected count, so reopening with the same bean
        // shows the earlier choice.
        mEtCount.setText(String.valueOf(mGoodsDetailBeanV2.selectedGoodNums));
    }

    @Override
    public void initView() {
        mTvName.setText(mGoodsDetailBeanV2.name);
        mTvPrice.setText(mContext.getString(R.string.price_str,mGoodsDetailBeanV2.price));

        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupList = mGoodsDetailBeanV2.getAttrGroupList();
        // A null or empty group list leaves the container empty, and the dialog still works with a
        // bare count.
        if(attrGroupList != null && attrGroupList.size() > 0){
            for (int i = 0; i < attrGroupList.size(); i++) {
                GoodSkuView goodSkuView = new GoodSkuView(mContext);
                goodSkuView.setData(attrGroupList.get(i));
                mLlSkuContainer.addView(goodSkuView);
            }
        }
        // Prefers the first gallery picture and falls back to the bean's own pic_url when the list
        // is null or empty.
        List<GoodsDetailBeanV2.PicListBean> pic_list = mGoodsDetailBeanV2.pic_list;
        if(pic_list != null && pic_list.size() > 0){
            mIvGoodsLogo.setImageUrl(pic_list.get(0).pic_url);
        }else {
            mIvGoodsLogo.setImageUrl(mGoodsDetailBeanV2.pic_url);
        }
    }

    @Override
    public void initListener() {
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left alone, so the user can clear it while typing. typedCount
                // later reads it as 1.
                if(TextUtils.isEmpty(s)){
                    return;
                }
                int num = Integer.valueOf(s.toString());
                // With zero stock any typed count only raises the stock toast, and the text is
                // left unchanged.
                if(mGoodsDetailBeanV2.num == 0){
                    ToastUtil.showToast(mContext,"商品已售罄!");
                    return;
                } else if(num > mGoodsDetailBeanV2.num){
                    // clamp the entered count to the available stock
                    ToastUtil.showToast(mContext,"商品已售罄!");
                    // Clamp example: stock 3 and typed "7" gives "3". That re-enters this watcher,
                    // where 3 is not above 3, so it stops after one round.
                    mEtCount.setText(String.valueOf(mGoodsDetailBeanV2.num));
                    // Moves the cursor to the end of the new text. For "3" that is position 1.
                    mEtCount.setSelection(String.valueOf(mGoodsDetailBeanV2.num).length());
                    return;
                }
            }
        });
    }

    @OnClick({R.id.tv_minus, R.id.tv_add, R.id.btn_add, R.id.btn_buy, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                // Never goes below 1. "3" becomes 2, while "1", "0" and an empty field all give 1.
                int num = typedCount();
                if(num > 1){
                    num--;
                }
                mGoodsDetailBeanV2.selectedGoodNums = num;
                mEtCount.setText(String.valueOf(mGoodsDetailBeanV2.selectedGoodNums));
                break;
            case R.id.tv_add:
                num = typedCount();
                // Example: stock 5 and field "5" gives 6, which is above 5, so only the toast
                // shows and the count stays at 5.
                num++;
                if(mGoodsDetailBeanV2.num == 0 || num > mGoodsDetailBeanV2.num){
                    ToastUtil.showToast(mContext,"商品已售罄!");
                    return;
                }else {
                    mGoodsDetailBeanV2.selectedGoodNums = num;
                    mEtCount.setText(String.valueOf(mGoodsDetailBeanV2.selectedGoodNums));
                    return;
                }

            case R.id.btn_add:
                num = typedCount();
                // The count is stored before the stock check, so the bean holds the typed value
                // even when the add is refused.
                mGoodsDetailBeanV2.selectedGoodNums = num;
                if(mGoodsDetailBeanV2.num == 0 ){
                    ToastUtil.showToast(mContext,"商品已售罄!");
                    return;
                }else {
                    if(mISKUCallBack != null){
                        mISKUCallBack.onAddShopCart();
                    }
                    if(isShowing()){
                        dismiss();
                    }
                    return;
                }
            case R.id.btn_buy:
                // Same order as the add button: save the count, refuse on zero stock, otherwise
                // notify the listener and close.
                mGoodsDetailBeanV2.selectedGoodNums = typedCount();
                if(mGoodsDetailBeanV2.num == 0 ){
                    ToastUtil.showToast(mContext,"商品已售罄!");
                    return;
                }
                if(mISKUCallBack != null){
                    mISKUCallBack.onBuy();
                }
                if(isShowing()){
                    dismiss();
                }
                break;
            case R.id.iv_close:
                if(isShowing()){
                    dismiss();
                }
                break;
        }
    }


    /** The count in the field, at least 1 (an empty field counts as 1). */
    private int typedCount() {
        String count = mEtCount.getText().toString();
        return TextUtils.isEmpty(count) ? 1 : Math.max(1, Integer.valueOf(count));
    }

    /**
     * Called after the count is saved into the bean and before the dialog closes.
     */
    public interface ISKUCallBack{
        public void onAddShopCart();
        public void onBuy();
    }
}
