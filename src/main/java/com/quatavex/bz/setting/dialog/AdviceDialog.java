/*
 * A bottom-anchored dialog that lists feedback types and reports the one the user taps. The list
 * must be passed through setData before the dialog is first shown, because onCreate hands mData to
 * the adapter only once, in initView. Tapping a row passes its bean to the registered callback and
 * then dismisses the dialog. The close icon only dismisses.
 */
package com.quatavex.bz.setting.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.setting.bean.FeedBackTypeBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

import java.util.List;

public class AdviceDialog extends BaseDialog implements View.OnClickListener, Initable {
    private static final String TAG = "AdviceDialog";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rv_service)
    RecyclerView mRvService;

    /**
     * Feedback types to display; the dialog reads this only when it builds its view.
     */
    List<FeedBackTypeBean.ListBean> mData;
    AdviceAdapter mServiceAdapter;

    /**
     * Optional listener; a tap with no listener set still dismisses the dialog.
     */
    OnFeedBackCallBack mOnFeedBackCallBack;

    public void setOnFeedBackCallBack(OnFeedBackCallBack onFeedBackCallBack) {
        mOnFeedBackCallBack = onFeedBackCallBack;
    }

    public interface OnFeedBackCallBack {

        void onFeedBack(FeedBackTypeBean.ListBean serviceContent);
    }

    public AdviceDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in the
        // window's decor view.
        setContentView(R.layout.dialog_goods_service_desc);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Anchors the window at the bottom of the screen, full width and only as tall as its
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        mTvTitle.setText("反馈类型");
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(mContext);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvService.setLayoutManager(linearlayoutManager);
        if (mServiceAdapter == null) {
            mServiceAdapter = new AdviceAdapter(mContext);
        }
        mServiceAdapter.bindToRecyclerView(mRvService);
        mRvService.setAdapter(mServiceAdapter);
        // Later setData calls do not reach the adapter, so only the list set before this point is
        // shown.
        mServiceAdapter.setNewData(mData);
    }

    public void setData(List<FeedBackTypeBean.ListBean> data) {
        mData = data;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mRvService.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own list, which is the list given through
                // setData.
                FeedBackTypeBean.ListBean data = (FeedBackTypeBean.ListBean) adapter.getData().get(position);
                // The callback runs before dismissal, so it runs while the dialog is still
                // showing.
                if (mOnFeedBackCallBack != null) {
                    mOnFeedBackCallBack.onFeedBack(data);
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Wired to the close icon by the generated binding class.
     */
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

    /**
     * Renders each feedback type as one item_advice row showing its type_name.
     */
    public class AdviceAdapter extends QuickAdapter<FeedBackTypeBean.ListBean, BaseViewHolder> {

        private Context mContext;

        public AdviceAdapter(Context context) {
            super(R.layout.item_advice);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FeedBackTypeBean.ListBean serviceBean) {
            baseViewHolder.setText(R.id.tv_advice, serviceBean.type_name);
        }
    }
}
