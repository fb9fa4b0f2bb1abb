/*
 * Builds the header of the user's personal page as a FrameLayout that inflates its own layout,
 * binds its child views through ButterKnife, then runs initView, initListener and initData in that
 * order from the constructor. initView sets up a five-column grid of feature entries backed by
 * CommonFeatureAdapter, and the three setData overloads later fill in the profile fields, the
 * count labels and badges, and the feature list. Fixed entries go through onViewClicked, which
 * maps each view id to an activity or a web page, while taps on grid items are routed by the
 * prefix of each item's url.
 */
package com.quatavex.bz.mine.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.goods.GoodsCouponListActivity;
import com.quatavex.bz.mine.MyCollectionActivity;
import com.quatavex.bz.mine.MyCouponActivity;
import com.quatavex.bz.mine.MyMoneyActivity;
import com.quatavex.bz.mine.MyOrdersActivity;
import com.quatavex.bz.mine.MyTraceGoodsActivity;
import com.quatavex.bz.mine.bean.CommonFeatureBean;
import com.quatavex.bz.mine.bean.UserInfoIndex;
import com.quatavex.bz.mine.bean.UserInfoV2;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.BadgeView;
import com.quatavex.bz.widget.CustomSystemBar;
import com.quatavex.bz.widget.NetCircleImageView;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.roundwidget.RoundLinearLayout;
import com.social.SocialShareProxy;

import java.util.ArrayList;
import java.util.List;

public class MyHeaderView extends FrameLayout implements Initable{
    /**
     * Each bound field is assigned by MyHeaderView_ViewBinding from the inflated layout, so none
     * of them may be touched before ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.mine_system_bar)
    CustomSystemBar mMineSystemBar;
    @BindView(R.id.iv_user_head)
    NetCircleImageView mIvUserHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.ll_seed)
    LinearLayout mLlSeed;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.tv_check_orders)
    TextView mTvCheckOrders;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_sending_goods)
    TextView mTvSendingGoods;
    @BindView(R.id.tv_get_goods)
    TextView mTvGetGoods;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_sell_service)
    TextView mTvSellService;
    @BindView(R.id.tv_common_function)
    TextView mTvCommonFunction;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.tv_collect_count)
    TextView mTvCollectCount;
    @BindView(R.id.tv_trace_count)
    TextView mTvTraceCount;
    @BindView(R.id.tv_coupon_count)
    TextView mTvCouponCount;
    @BindView(R.id.tv_share_count)
    TextView mTvShareCount;
    @BindView(R.id.tv_pay_count)
    BadgeView mTvPayCount;
    @BindView(R.id.tv_send_count)
    BadgeView mTvSendCount;
    @BindView(R.id.tv_get_count)
    BadgeView mTvGetCount;
    @BindView(R.id.tv_comment_count)
    BadgeView mTvCommentCount;
    @BindView(R.id.rv_common_feature)
    RecyclerView mRvCommonFeature;
    @BindView(R.id.ll_my_wallet)
    LinearLayout mLlMyWallet;
    @BindView(R.id.tv_points)
    TextView mTvPoints;
    @BindView(R.id.ll_my_points)
    LinearLayout mLlMyPoints;
    @BindView(R.id.rl_my_wallet)
    RoundLinearLayout mRlMyWallet;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_my_money)
    LinearLayout mLlMyMoney;
    //公共使用服务
    CommonFeatureAdapter mCommonFeatureAdapter;
    /**
     * Context given to the constructor, used to launch every destination and to build the grid
     * layout manager; the coupon entry casts it to Activity, so that click needs the view to be
     * created with an Activity context.
     */
    Context mContext;
    /**
     * Both shorter constructors funnel into the three-argument one, so inflation and binding
     * happen once whichever is used.
     */
    public MyHeaderView(@NonNull Context context) {
        this(context,null);
    }

    public MyHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // attachToRoot true makes the layout's root a child of this FrameLayout; this must come
        // before bind, which looks children up by id under this view.
        LayoutInflater.from(context).inflate(R.layout.view_my_header_view,this,true);
        ButterKnife.bind(this);

        // initView must run before initListener, because the item listener is attached to the
        // RecyclerView that initView configures.
        initView();
        initListener();
        initData();
    }

    @Override
    public void initView() {
        mCommonFeatureAdapter = new CommonFeatureAdapter();
        // Five spans per row; for example seven feature items lay out as one row of five and a
        // second row of two.
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext,5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvCommonFeature.setLayoutManager(layoutManager);
        mRvCommonFeature.setAdapter(mCommonFeatureAdapter);

        mCommonFeatureAdapter.setNewData(getLocalData());
    }

    /**
     * Returns a new mutable list on every call, so callers can append to it freely; it holds no
     * entries as written, so the grid shows only what setData(List) passes in.
     */
    private List<CommonFeatureBean> getLocalData(){
        List<CommonFeatureBean> commonFeatureBeans = new ArrayList<>();
        return commonFeatureBeans;
    }

    @Override
    public void initListener() {

        // Taps are caught as touches on the RecyclerView and resolved by position into the list
        // last given to setNewData.
        mRvCommonFeature.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonFeatureBean item = (CommonFeatureBean) adapter.getData().get(position);
                // Routing is by url prefix in this order: web address, then the app scheme, and
                // any other url is taken as a mini program path; url must be non-null since
                // startsWith is called on it directly.
                if (item.url.startsWith("http") || item.url.startsWith("https")){
                    NormalWebActivity.invoke(mContext,item.url,false,item.name);
                }else if(item.url.startsWith("app")){     //优惠券
                    // For example "app:pages/coupon-list/coupon-list" splits on ':' into two parts
                    // and the second matches, so the coupon list opens; any other app path, or one
                    // with no ':', leads nowhere.
                    String[] strs = item.url.split(":");
                    if (strs != null && strs.length > 1){
                        String url = strs[1];
                        if (url.equals("pages/coupon-list/coupon-list")){
                            GoodsCouponListActivity.invoke(mContext);
                        }

                    }
                }else {     //跳转小程序
                    // The account id is appended as a query parameter, so "pages/home" with id 42
                    // opens "pages/home?user_id=42".
                    SocialShareProxy.newInstance(mContext).openMiniProgram(item.url + "?user_id=" + AccountManager.getAccountBean().id);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_collect, R.id.ll_coupon, R.id.ll_seed, R.id.ll_share,
            R.id.tv_check_orders, R.id.tv_comment, R.id.tv_get_goods, R.id.tv_pay,
            R.id.tv_sell_service, R.id.tv_sending_goods,R.id.ll_my_wallet, R.id.tv_common_function,R.id.ll_my_points,
            R.id.ll_my_money})
    public void onViewClicked(View view) {
        // The five order entries open MyOrdersActivity at indexes 0 to 4: all orders, pay,
        // sending, get, comment. The share, wallet and common function ids fall into empty cases,
        // so clicks on them do nothing.
        switch (view.getId()) {
            case R.id.ll_collect:
                MyCollectionActivity.invoke(mContext);
                break;
            case R.id.ll_seed:
                MyTraceGoodsActivity.invoke(mContext);
                break;
            case R.id.ll_coupon:

                MyCouponActivity.invoke((Activity) mContext,1);
                break;
            case R.id.ll_share:
                break;
            case R.id.tv_check_orders:
                MyOrdersActivity.invoke(0,mContext);
                break;
            case R.id.tv_pay:
                MyOrdersActivity.invoke(1,mContext);
                break;
            case R.id.tv_sending_goods:
                MyOrdersActivity.invoke(2,mContext);
                break;
            case R.id.tv_get_goods:
                MyOrdersActivity.invoke(3,mContext);
                break;
            case R.id.tv_comment:
                MyOrdersActivity.invoke(4,mContext);
                break;
            case R.id.tv_sell_service:
                // The session token goes into the query string of the refund list page, read from
                // AccountManager at click time.
                String url = String.format("https://api.shop.example/order/order-refund-list.html?token=%s",AccountManager.getToken());
                NormalWebActivity.invoke(mContext, url,true,"申请售后");
                break;
            case R.id.ll_my_wallet:
                break;
            case R.id.tv_common_function:
                break;
            case R.id.ll_my_points:
                //我的积分
                String pointUrl =  "https://api.shop.example/integral/index.html" + "?token=" + AccountManager.getToken();
                NormalWebActivity.invoke(mContext,pointUrl,false,"我的积分");
                break;
            case R.id.ll_my_money:
                //我的余额
                MyMoneyActivity.invoke(mContext,mTvMoney.getText().toString());
                break;
        }
    }

    @Override
    public void onClick(View v) {


    }

    public void setData(UserInfoV2 userInfoV2){
        mIvUserHead.setImageUrl(userInfoV2.avatar_url);
        mTvUserName.setText(userInfoV2.nickname);
        mTvPoints.setText(String.valueOf(userInfoV2.integral));
        mTvMoney.setText(userInfoV2.money);
    }

    /**
     * Writes each count as text; the badges receive Countdfk for pay, Countzt for get, Countwc for
     * comment and Countdqr for send.
     */
    public void setData(UserInfoIndex userInfoIndex){
        mTvCollectCount.setText(String.valueOf(userInfoIndex.CountFavorite));
        mTvTraceCount.setText(String.valueOf(userInfoIndex.CountTrace));
        mTvShareCount.setText(String.valueOf(userInfoIndex.Countshareuse));
        mTvCouponCount.setText(String.valueOf(userInfoIndex.CountCoupon));
        mTvPayCount.setBadgeCount(String.valueOf(userInfoIndex.Countdfk));
        mTvGetCount.setBadgeCount(String.valueOf(userInfoIndex.Countzt));
        mTvCommentCount.setBadgeCount(String.valueOf(userInfoIndex.Countwc));
        mTvSendCount.setBadgeCount(String.valueOf(userInfoIndex.Countdqr));
    }

    /**
     * Replaces rather than extends the grid: the list is rebuilt from the local entries plus the
     * given items, so two calls with three items each show three entries, not six.
     */
    public void setData(List<CommonFeatureBean> commonFeatureBeans){
        List<CommonFeatureBean> data = getLocalData();
        data.addAll(commonFeatureBeans);
        mCommonFeatureAdapter.setNewData(data);
    }

    /**
     * Each grid item is inflated from item_common_feature; convert fills the icon from the item's
     * icon url and the label from its name.
     */
    public class CommonFeatureAdapter extends BaseQuickAdapter<CommonFeatureBean,BaseViewHolder>{

        public CommonFeatureAdapter() {
            super(R.layout.item_common_feature);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonFeatureBean item) {
            NetImageView imageView = helper.getView(R.id.iv_feature);
            imageView.setImageUrl(item.icon);
            helper.setText(R.id.tv_feature,item.name);
        }
    }
}
