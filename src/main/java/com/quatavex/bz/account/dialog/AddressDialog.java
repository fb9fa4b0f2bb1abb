/*
 * Bottom-sheet dialog for picking a three-level address (province, city, district) from a tree
 * loaded once from the server. Three tabs and one RecyclerView share a single adapter. Clicking a
 * row stores it as the choice for the current tab, resets the deeper choices, loads that row's
 * child list and moves to the next tab, while picking a tab by hand shows the list for that level.
 * Confirm only succeeds when all three levels are chosen, then reports them through
 * IAddressSelectedCallBack and closes.
 */
package com.quatavex.bz.account.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AddressBean;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.dramero.commonlib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 省市区选择
 */
public class AddressDialog extends BaseDialog implements View.OnClickListener, Initable {

    private static final String TAG = "AdviceDialog";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tl_address)
    TabLayoutExt mTlAddress;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.btn_confirm)
    SuperButton mBtnConfirm;

    AddressAdapter mAddressAdapter;
    List<AddressBean> mAddressBeanList;
    /**
     * Chosen province; its list holds the cities shown on tab 1, and setting it resets
     * mAddressBean2 and mAddressBean3.
     */
    AddressBean mAddressBean1;
    /**
     * Chosen city; its list holds the districts shown on tab 2.
     */
    AddressBean mAddressBean2;
    /**
     * Chosen district, the leaf level; only read when confirming.
     */
    AddressBean mAddressBean3;

    /**
     * Optional; when null, confirm still closes the dialog without reporting anything.
     */
    IAddressSelectedCallBack mIAddressSelectedCallBack;

    public void setIAddressSelectedCallBack(IAddressSelectedCallBack iAddressSelectedCallBack) {
        mIAddressSelectedCallBack = iAddressSelectedCallBack;
    }

    public AddressDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before ButterKnife.bind so the bound ids exist, and initView runs
        // before initData because the network success callback feeds mAddressAdapter.
        setContentView(R.layout.dialog_address);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width with height wrapping the content, anchored to the bottom of the screen.
        getWindow().setLayout(-1, -2);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initData() {
        getAddress();
    }

    @Override
    public void initView() {
        mTlAddress.setTabMode(0);
        // Tab order 0, 1, 2 is the level index that both the tab listener and the item listener
        // switch on.
        TabLayoutExt.Tab tab1 = mTlAddress.newTab();
        tab1.setText("省份");
        mTlAddress.addTab(tab1);
        TabLayoutExt.Tab tab2 = mTlAddress.newTab();
        tab2.setText("城市");
        mTlAddress.addTab(tab2);
        TabLayoutExt.Tab tab3 = mTlAddress.newTab();
        tab3.setText("区县");
        mTlAddress.addTab(tab3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAddress.setLayoutManager(layoutManager);
        if (mAddressAdapter == null) {
            mAddressAdapter = new AddressAdapter(mContext);
        }
        mAddressAdapter.bindToRecyclerView(mRvAddress);
        mRvAddress.setAdapter(mAddressAdapter);

        mTlAddress.addOnTabSelectedListener(new TabLayoutExt.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayoutExt.Tab tab) {
                Log.i("Address", "tab = " + tab.getPosition());
                // Tab 0 always shows the root list; tabs 1 and 2 show the children of the level
                // above, and if that level is not chosen yet the adapter keeps whatever list it
                // already had.
                if (tab.getPosition() == 0) {
                    mAddressAdapter.setNewData(mAddressBeanList);
                } else if (tab.getPosition() == 1) {
                    if (mAddressBean1 != null) {
                        mAddressAdapter.setNewData(mAddressBean1.list);
                    }
                } else if (tab.getPosition() == 2) {
                    if (mAddressBean2 != null) {
                        mAddressAdapter.setNewData(mAddressBean2.list);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayoutExt.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayoutExt.Tab tab) {

            }
        });
    }

    @Override
    public void initListener() {
        mRvAddress.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is exclusive within the visible list: every row is unmarked before the
                // clicked one is marked.
                List<AddressBean> list = adapter.getData();
                if (null == list || list.size() == 0) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelected = false;
                }
                AddressBean addressBean = (AddressBean) adapter.getItem(position);
                addressBean.isSelected = true;
                adapter.notifyDataSetChanged();
                // Choosing a higher level drops the lower choices and clears leftover marks in the
                // child list, so returning to a previously visited province does not show an old
                // city as selected. Selecting the next tab also fires onTabSelected, which sets
                // the same list again.
                if (mTlAddress.getSelectedTabPosition() == 0) {
                    mAddressBean1 = addressBean;
                    mAddressBean2 = null;
                    mAddressBean3 = null;
                    clearSelectedState(mAddressBean1.list);
                    mAddressAdapter.setNewData(mAddressBean1.list);
                    mTlAddress.getTabAt(1).select();
                } else if (mTlAddress.getSelectedTabPosition() == 1) {
                    mAddressBean2 = addressBean;
                    mAddressBean3 = null;
                    clearSelectedState(mAddressBean2.list);
                    mAddressAdapter.setNewData(mAddressBean2.list);
                    mTlAddress.getTabAt(2).select();
                } else if (mTlAddress.getSelectedTabPosition() == 2) {
                    // On the district tab the choice is only recorded; the user still has to press
                    // confirm.
                    mAddressBean3 = addressBean;
                }

            }
        });
    }

    /**
     * Unmarks every row of a child list; does nothing for a null or empty list.
     */
    private void clearSelectedState(List<AddressBean> list) {
        if (null == list || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelected = false;
        }
    }

    private void getAddress() {
        // Fetches the whole tree on an io thread and delivers it on the main thread, where the
        // adapter can be touched; on success the root list becomes tab 0's content.
        ServiceFactory.getAccountService().getAddress("api/default/district")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<AddressBean>, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onSuccess(List<AddressBean> data, Void ext) {
                        mAddressBeanList = data;
                        mAddressAdapter.setNewData(mAddressBeanList);
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable handle) {

                    }
                });
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (isShowing()) dismiss();
                break;
            case R.id.btn_confirm:
                // Checks run top-down, so with only a province chosen the user is told to pick a
                // city first.
                if (mAddressBean1 == null) {
                    ToastUtil.showToast(mContext, "请选择省份!");
                    return;
                }
                if (mAddressBean2 == null) {
                    ToastUtil.showToast(mContext, "请选择城市!");
                    return;
                }
                if (mAddressBean3 == null) {
                    ToastUtil.showToast(mContext, "请选择区县!");
                    return;
                }
                if (mIAddressSelectedCallBack != null) {
                    // Both callbacks fire: first the names joined by commas, e.g. names P, C and D
                    // give "P,C,D", then the three beans themselves.
                    mIAddressSelectedCallBack.onSelectedCallBack(mAddressBean1.name + "," + mAddressBean2.name + "," + mAddressBean3.name);
                    mIAddressSelectedCallBack.onSelectedCallBack(mAddressBean1, mAddressBean2, mAddressBean3);
                }
                if (isShowing()) dismiss();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }


    public static class AddressViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_city_name)
        TextView mTvCityName;
        @BindView(R.id.tv_city_selected)
        TextView mTvCitySelected;

        public AddressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner, non-static adapter whose rows show an item's name and, when isSelected is set, a
     * visible marker and highlighted text color.
     */
    public class AddressAdapter extends QuickAdapter<AddressBean, AddressViewHolder> {

        private Context mContext;

        public AddressAdapter(Context context) {
            super(R.layout.item_address);
            mContext = context;
        }

        @Override
        protected void convert(AddressViewHolder helper, AddressBean item) {
            helper.mTvCityName.setText(item.name);
            if (item.isSelected) {
                helper.mTvCitySelected.setVisibility(View.VISIBLE);
                helper.mTvCityName.setTextColor(mContext.getResources().getColor(R.color.color_F75959));
            } else {
                // INVISIBLE rather than GONE hides the marker while keeping its space reserved in
                // the row.
                helper.mTvCitySelected.setVisibility(View.INVISIBLE);
                helper.mTvCityName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }
    }

    /**
     * Implemented by the caller; on confirm both methods are called once, in declaration order.
     */
    public interface IAddressSelectedCallBack {
        void onSelectedCallBack(String address);

        void onSelectedCallBack(AddressBean addressBean1, AddressBean addressBean2, AddressBean addressBean3);
    }
}
