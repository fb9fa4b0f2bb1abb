/*
 * A full-screen, right-aligned dialog that collects a low and a high price and shows a
 * three-column grid of brand labels. onCreate sets the layout, binds the views, adjusts the
 * window, then runs initView, initListener and initData in that order. Tapping OK dismisses the
 * dialog and hands both price texts to the registered IFilterCallBack inside a FilterBean, while
 * Reset dismisses it and clears both fields. Taps on the outer root dismiss the dialog, and the
 * content area consumes its own taps.
 */
package com.quatavex.bz.search.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends BaseDialog implements Initable {
    @BindView(R.id.tv_price_title)
    TextView        mTvPriceTitle;
    @BindView(R.id.et_low)
    EditText        mEtLow;
    @BindView(R.id.et_hight)
    EditText        mEtHight;
    @BindView(R.id.tv_price_between)
    LinearLayout    mTvPriceBetween;
    @BindView(R.id.tv_brand_title)
    TextView        mTvBrandTitle;
    @BindView(R.id.rv_brand)
    RecyclerView    mRvBrand;
    @BindView(R.id.btn_ok)
    SuperButton     mBtnOk;
    @BindView(R.id.btn_reset)
    SuperButton     mBtnReset;
    @BindView(R.id.fl_filter_content)
    ConstraintLayout mFlFilterContent;
    @BindView(R.id.ll_filter_root)
    LinearLayout     mLlFilterRoot;

    /**
     * Set through setIFilterCallBack and may stay null, which ok() tolerates.
     */
    IFilterCallBack  mIFilterCallBack;

    public FilterDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearStatusBar(getWindow());
        setContentView(R.layout.dialog_filter);
        // Binding must come after setContentView, since FilterDialog_ViewBinding looks the views
        // up in the window's decor view and throws on any missing required view.
        ButterKnife.bind(this);
        final Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // RIGHT gravity with MATCH_PARENT width and height fills the screen, and a dimAmount of
        // 0.5 darkens what lies behind at half strength.
        wlp.gravity = Gravity.RIGHT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.dimAmount = 0.5f;
        window.setAttributes(wlp);
        // The transparent window background lets only the layout's own views draw, so the dim
        // shows around the content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.dialog_filter);
        // initView and initListener use the bound fields, so they must run after ButterKnife.bind.
        initView();
        initListener();
        initData();
    }

    /**
     * Both buttons reach this through the generated binding. Reset dismisses and then empties both
     * price fields without notifying the callback. OK dismisses and then reports the current text.
     */
    @OnClick({R.id.btn_reset, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                dismiss();
                mEtLow.setText("");
                mEtHight.setText("");
                break;
            case R.id.btn_ok:
                dismiss();
                ok();
                break;
        }
    }
    /**
     * Reads the two EditTexts as raw strings, so empty or non-numeric input reaches the callback
     * unchanged. With no callback set, OK only closes the dialog.
     */
    public void ok(){
        FilterBean filterBean = new FilterBean();
        filterBean.highPrice = mEtHight.getText().toString();
        filterBean.lowPrice = mEtLow.getText().toString();
        if(mIFilterCallBack!=null)mIFilterCallBack.onFilter(filterBean);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Three columns, so the eight entries below fill two full rows and two cells of a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        mRvBrand.setLayoutManager(gridLayoutManager);
        FilterAdapter adapter = new FilterAdapter(mContext);
        adapter.bindToRecyclerView(mRvBrand);
        mRvBrand.setAdapter(adapter);
        List<String> list = new ArrayList<>();
        list.add("牛肉");
        list.add("牛肉");
        list.add("牛肉");
        list.add("牛肉");
        list.add("牛肉");
        list.add("牛肉");
        list.add("牛肉");
        list.add("牛肉");
        adapter.setNewData(list);
    }

    @Override
    public void initListener() {
       // A tap on the root outside the content closes the dialog; the isShowing check avoids a
       // second dismiss.
       mLlFilterRoot.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(isShowing()){
                   FilterDialog.this.dismiss();
               }
           }
       });
       // Swallows clicks so taps inside the content don't reach the root and dismiss
       mFlFilterContent.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

           }
       });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Binds each string into the tv_filter_name view of an item_filter row.
     */
    class FilterAdapter extends QuickAdapter<String,BaseViewHolder>{

        public FilterAdapter(Context context) {
            super(R.layout.item_filter);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_filter_name,item);
        }
    }
    public void setIFilterCallBack(IFilterCallBack ifcallback){
        mIFilterCallBack=ifcallback;
    }
    public interface IFilterCallBack{
        void onFilter(FilterBean filterBean);
    }
    /**
     * Declared as a non-static inner class, so it can only be created through a FilterDialog
     * instance, as ok() does.
     */
    public class FilterBean extends BaseBean {
        public String highPrice;
        public String lowPrice;
    }
}
