/*
 * Bottom-sheet dialog that lists a goods item's service descriptions in a vertical RecyclerView
 * through a ServiceAdapter. setData must supply the list before the first show, because onCreate
 * binds the views and then hands that list to the adapter in initView. The only control is a close
 * button that dismisses the dialog.
 */
package com.quatavex.bz.goods.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavex.bz.R;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.goods.adaper.ServiceAdapter;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;

import java.util.List;

public class ServiceDialog extends BaseDialog implements View.OnClickListener , Initable {

    private static final String TAG = "AdviceDialog";
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rv_service)
    RecyclerView mRvService;

    ServiceAdapter mServiceAdapter;

    public ServiceDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_service_desc);
        // This form searches the window's decor view, so it must follow setContentView or the
        // required views are not found.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Same bottom anchoring and full-width, content-height layout as the goods select dialog.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvService.setLayoutManager(linearLayoutManager);

        // Reuses an existing adapter instead of replacing it.
        if(mServiceAdapter == null){
            mServiceAdapter = new ServiceAdapter(mContext);
        }
        mServiceAdapter.bindToRecyclerView(mRvService);
        mRvService.setAdapter(mServiceAdapter);
        // Passes the list given by setData. If setData was not called, this is null.
        mServiceAdapter.setNewData(mData);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
    }

    List<GoodsDetailBeanV2.ServiceInfoBean> mData;

    /**
     * Must be called before the first show, since onCreate reads this list through initView.
     */
    public void setData(List<GoodsDetailBeanV2.ServiceInfoBean> data) {
        mData = data;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

}
