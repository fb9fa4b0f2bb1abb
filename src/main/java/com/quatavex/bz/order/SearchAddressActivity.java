/*
 * Lets the user pick a cabinet and returns it to the calling screen. On start it shows the cabinet
 * passed in, then asks for location permission and takes one location fix. mHandler turns that
 * outcome into list requests: a nearby list and a common-use list when a fix arrives, or a nearby
 * list with empty coordinates when location fails or is denied. Typing in the search box switches
 * to the hint list and sends a keyword search, with coordinates only if a fix is stored. Presenter
 * responses reach updateView by action id and fill the three lists; tapping any item, or the
 * current-cabinet block, finishes with that cabinet as the result.
 */
package com.quatavex.bz.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.order.adapter.SearchResultAdapter;
import com.quatavex.bz.order.bean.CabinetBean;
import com.quatavex.bz.order.presenter.OrderPresenterImpl;
import com.quatavex.bz.order.service.OrderRequestBody;
import com.quatavex.bz.widget.roundwidget.RoundLinearLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SearchAddressActivity extends BaseErrorLayoutActivity implements Initable, INetRespones {

    /**
     * Extra key for the cabinet passed in by invoke; initData reads it back with
     * getSerializableExtra.
     */
    public static final String CURRENT_CABINET = "current_cabinet";
    /**
     * Result extra key under which back() returns the chosen cabinet.
     */
    public static final String ADDRESS = "address";
    /**
     * Created in startLocation only while null and reset to null by stopLocation, so at most one
     * client exists at a time.
     */
    AMapLocationClient mAMapLocationClient;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search_close)
    TextView mTvSearchClose;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.rl_search_title)
    RelativeLayout mRlSearchTitle;
    @BindView(R.id.rv_curr_address)
    RecyclerView mRvCurrAddress;
    @BindView(R.id.rv_nearby_address)
    RecyclerView mRvNearbyAddress;
    @BindView(R.id.rv_hit)
    RecyclerView mRvHit;
    @BindView(R.id.nsv_result)
    NestedScrollView mNsvResult;

    private static final int MSG_LOCATION_START = 1;
    /**
     * What the location listener posts to mHandler: this code carries the AMapLocation in obj, and
     * the failure code carries nothing.
     */
    private static final int MSG_LOCATION_FINISH = 2;
    private static final int MSG_LOCATION_FAILED = 3;
    /**
     * Longer input is cut back to this many characters in afterTextChanged.
     */
    private static final int MAX_KEYWORD_LENGTH = 50;

    //当前状态，有提示，无提示
    private final int STATE_SHOW_HINT = 2;
    /**
     * changeState shows mRvHit for the hint state and mNsvResult for the result state; any other
     * value hides both.
     */
    private final int STATE_SHOW_RESULT = 3;
    private int mCurrShowState;

    @BindView(R.id.tv_cabinet_number)
    TextView mTvCabinetNumber;
    @BindView(R.id.tv_cabinet_address)
    TextView mTvCabinetAddress;
    @BindView(R.id.rl_curr_cabinet)
    RoundLinearLayout mRlCurrCabinet;
    @BindView(R.id.rl_common_cabinet)
    RoundLinearLayout mRlCommonCabinet;
    @BindView(R.id.rl_nearby_cabinet)
    RoundLinearLayout mRlNearbyCabinet;
    /**
     * Last successful fix, set by mHandler; while it is null, searches send empty coordinates.
     */
    private AMapLocation aMapLocation;
    private SearchResultAdapter mHintAdapter;
    private CabinetBean mCommonCabinetBean;
    OrderPresenterImpl mOrderPresenter;
    /**
     * Starts as the cabinet from the intent; if none was passed, updateView fills it from the
     * common-use response.
     */
    private CabinetBean.ListBean mCurrentCabinet;
    private CabinetBean mCabinetBean;
    String[] needPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Starts the screen for a result under REQUEST_CODE.SEARCH_ADDRESS, and the caller finds the
     * choice under ADDRESS. A null currentCabinet hides the current block until the common-use
     * list supplies one.
     */
    public static void invoke(Activity activity, CabinetBean.ListBean currentCabinet) {
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra(CURRENT_CABINET, currentCabinet);
        activity.startActivityForResult(intent, CommonConstants.REQUEST_CODE.SEARCH_ADDRESS);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_search);
        // Must follow setContentView and precede the init calls, because all three touch the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initListener();
        // Runs last because updateCurrentCabinet writes to bound views and the responses it leads
        // to go into the adapters that initView created.
        initData();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mCurrentCabinet = (CabinetBean.ListBean) getIntent().getSerializableExtra(CURRENT_CABINET);
            //更新当前的柜子信息
            updateCurrentCabinet();
        }
        loadData();
    }

    @Override
    public void initView() {
        setMiddleTitle("设置云柜");
        setStatusBarBackground(getResources().getColor(R.color.color_F6F6F6));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHit.setLayoutManager(layoutManager);
        // Kept in a field because updateView sets search results on it directly; the other two
        // adapters are reached later through getAdapter().
        mHintAdapter = new SearchResultAdapter(mContext, false);
        mHintAdapter.bindToRecyclerView(mRvHit);
        mRvHit.setAdapter(mHintAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        SearchResultAdapter adapter = new SearchResultAdapter(mContext, false);
        adapter.bindToRecyclerView(mRvCurrAddress);
        mRvCurrAddress.setLayoutManager(layoutManager2);
        mRvCurrAddress.setAdapter(adapter);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the nearby list gets true as the second constructor argument.
        SearchResultAdapter adapter2 = new SearchResultAdapter(mContext, true);
        adapter2.bindToRecyclerView(mRvNearbyAddress);
        mRvNearbyAddress.setLayoutManager(layoutManager3);
        mRvNearbyAddress.setAdapter(adapter2);

    }

    @Override
    public void initListener() {
        mRlCurrCabinet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The block may be tapped before any cabinet is known; such taps are ignored.
                if (mCurrentCabinet != null) {
                    back(mCurrentCabinet);
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the box is empty, but then no request is
                // sent.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    String keyword = mEtSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        doSearch(keyword);//执行搜索
                    }
                    return true;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box returns to the result view and hides the clear button.
                if (s == null || s.length() == 0) {
                    changeState(STATE_SHOW_RESULT);
                    mTvSearchClose.setVisibility(View.GONE);
                } else {
                    // Deleting inside afterTextChanged fires it again with the shortened text,
                    // which takes the else branch and searches. For example, pasting 60 characters
                    // deletes 10, and the second call searches with 50. Every change of 50
                    // characters or fewer sends a request.
                    if (s.length() > MAX_KEYWORD_LENGTH) {
                        s.delete(MAX_KEYWORD_LENGTH, s.length());
                    } else {
                        mTvSearchClose.setVisibility(View.VISIBLE);
                        String word = mEtSearch.getText().toString();
                        doSearch(word);
                    }
                }
            }
        });
        mRvHit.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item comes from that adapter's own data at the tapped position.
                CabinetBean.ListBean listBean = (CabinetBean.ListBean) adapter.getData().get(position);
                back(listBean);
            }
        });
        mRvCurrAddress.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CabinetBean.ListBean listBean = (CabinetBean.ListBean) adapter.getData().get(position);
                back(listBean);
            }
        });
        mRvNearbyAddress.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CabinetBean.ListBean listBean = (CabinetBean.ListBean) adapter.getData().get(position);
                back(listBean);
            }
        });
    }

    /**
     * Puts the chosen cabinet under ADDRESS and passes the intent to finishActvitiy.
     */
    private void back(CabinetBean.ListBean cabinet) {
        Intent intent = new Intent();
        intent.putExtra(ADDRESS, cabinet);
        finishActvitiy(intent);
    }

    /**
     * 执行搜索
     *
     * @param keyword
     */
    private void doSearch(String keyword) {
        // Switches to the hint list before the request, so the response fills the visible list.
        changeState(STATE_SHOW_HINT);
        // 定位失败时不带经纬度搜索
        if (aMapLocation == null) {
            // Without a fix, both coordinates go out as empty strings.
            loadCabinetSearchList("", "", keyword);
            return;
        }
        // Longitude goes first and latitude second, the same order loadCabinetList uses.
        loadCabinetSearchList(String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()), keyword);
    }

    private void changeState(int state) {
        mCurrShowState = state;
        mRvHit.setVisibility(state == STATE_SHOW_HINT ? View.VISIBLE : View.GONE);
        mNsvResult.setVisibility(state == STATE_SHOW_RESULT ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_address, R.id.tv_search_close, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                break;
            case R.id.tv_search_close:
                // Clearing fires afterTextChanged with empty text, which switches to the result
                // view and hides this button.
                mEtSearch.getText().clear();
                break;
            case R.id.tv_back:
                finish();
                break;
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e, int actionId) {

    }

    /**
     * Shows the combined address and the address of mCurrentCabinet, or hides the block when it is
     * null.
     */
    public void updateCurrentCabinet() {
        if (mCurrentCabinet != null) {
            mTvCabinetNumber.setText(mCurrentCabinet.getCombineAddress());
            mTvCabinetAddress.setText(mCurrentCabinet.address);
            mRlCurrCabinet.setVisibility(View.VISIBLE);
        } else {
            mRlCurrCabinet.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onNetError() {
        super.onNetError();
        // Runs the permission and location step again; the list requests only start from its
        // outcome.
        startLocation();
    }

    @Override
    public void updateView(Object data, Object extra, int actionId) {
        // Search results replace the hint list.
        if (actionId == CommonConstants.REQUEST_ID.LOADCABINETSEARCHLIST) {
            CabinetBean cabinetBean = (CabinetBean) data;
            mHintAdapter.setNewData(cabinetBean.list);
        } else if (actionId == CommonConstants.REQUEST_ID.LOADCABINETLIST) {
            CabinetBean cabinetBean = (CabinetBean) data;
            mCabinetBean = cabinetBean;
            // A null or empty response hides the nearby block instead of showing an empty list.
            if (cabinetBean != null && cabinetBean.list != null && cabinetBean.list.size() > 0) {
                ((SearchResultAdapter) mRvNearbyAddress.getAdapter()).setNewData(mCabinetBean.list);
                mRlNearbyCabinet.setVisibility(View.VISIBLE);
            } else {
                //没有数据
                mRlNearbyCabinet.setVisibility(View.GONE);
            }

        } else if (actionId == CommonConstants.REQUEST_ID.CABINET_COMMON_USE_LIST) {
            CabinetBean cabinetBean = (CabinetBean) data;
            mCommonCabinetBean = cabinetBean;
            if (cabinetBean != null && cabinetBean.list != null && cabinetBean.list.size() > 0) {
                // 获取当前柜子
                CabinetBean.ListBean currCabinet = cabinetBean.getCurrCabinet();
                // A cabinet passed in by the caller wins; the response's current cabinet is used
                // only when none was given.
                if (mCurrentCabinet == null) {
                    mCurrentCabinet = currCabinet;
                }
                //更新currentBean
                updateCurrentCabinet();

                ((SearchResultAdapter) mRvCurrAddress.getAdapter()).setNewData(cabinetBean.list);
                mRlCommonCabinet.setVisibility(View.VISIBLE);
            } else {
                //没有数据
                mRlCommonCabinet.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Only starts location; every list request follows from mHandler.
     */
    private void loadData() {
        //获取当前位置定位
        startLocation();
    }

    @Override
    public IPresenter createPresenter() {
        // Kept in a field because each load method below calls it.
        mOrderPresenter = new OrderPresenterImpl(this);
        return mOrderPresenter;
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // When permission is granted, the location client is built and started. When it is denied,
        // a failure message is posted so that the nearby list still loads without coordinates.
        AndPermission.with(this).runtime().permission(needPermissions).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // While a client already exists, a later grant starts nothing new.
                if (mAMapLocationClient == null) {
                    mAMapLocationClient = new AMapLocationClient(mContext);
                    mAMapLocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation amapLocation) {
                            if (null != amapLocation) {
                                // An error code of 0 means a valid fix; any other code, or a null
                                // location, is reported as a failure.
                                if (amapLocation.getErrorCode() == 0) {
                                    // Results are posted to mHandler rather than handled here, so
                                    // the list requests run on the handler's thread.
                                    Message message = mHandler.obtainMessage(MSG_LOCATION_FINISH);
                                    message.obj = amapLocation;
                                    mHandler.sendMessage(message);
                                } else {
                                    //定位错误
                                    Message msg = mHandler.obtainMessage(MSG_LOCATION_FAILED);
                                    mHandler.sendMessage(msg);
                                }
                            } else {
                                //定位错误
                                Message msg = mHandler.obtainMessage(MSG_LOCATION_FAILED);
                                mHandler.sendMessage(msg);
                            }

                        }
                    });
                    // Uses the SDK's default option object.
                    mAMapLocationClient.setLocationOption(new AMapLocationClientOption());
                    mAMapLocationClient.startLocation();
                }
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                //定位错误
                Message msg = mHandler.obtainMessage(MSG_LOCATION_FAILED);
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (null != mAMapLocationClient) {
            // Releases the client and clears the field so a later startLocation builds a new one.
            mAMapLocationClient.onDestroy();
            mAMapLocationClient = null;
        }
    }

    /**
     * The Handler is created with the activity's fields, so it uses that thread's looper.
     * dispatchMessage is overridden, so handleMessage is never reached.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOCATION_FINISH:
                    aMapLocation = (AMapLocation) msg.obj;
                    if (aMapLocation != null) {
                        loadCabinetList(String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude()));
                        // One "longitude,latitude" string, in the list calls' order: longitude
                        // 121.4 and latitude 31.2 give "121.4,31.2".
                        loadCommonCabinetList(aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                    }
                    // Stops after the first fix, so each start yields at most one location.
                    stopLocation();
                    break;
                case MSG_LOCATION_FAILED:
                    // On failure only the nearby list is requested, with empty coordinates; the
                    // common-use list needs a fix.
                    loadCabinetList("", "");
                    break;
            }
        }
    };

    private void loadCabinetList(String longitude, String latitude) {
        // Uses the same endpoint as the search request; only the body builder and the last
        // argument differ.
        mOrderPresenter.loadCabinetList("api/cabinet/list", OrderRequestBody.getCabinetListRequestBody(
                longitude, latitude), false);
    }

    private void loadCabinetSearchList(String longitude, String latitude, String keyword) {
        mOrderPresenter.loadCabinetList("api/cabinet/list",
                OrderRequestBody.getCabinetSearchListRequestBody(longitude, latitude, keyword), true);
    }

    /**
     * Takes one combined "longitude,latitude" string instead of two fields.
     */
    private void loadCommonCabinetList(String location) {
        mOrderPresenter.loadCommonCabinetList(location);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any location client still running when the screen goes away.
        stopLocation();
    }
}
