/*
 * Runs a five-tab bottom bar for home, category, recipe, message and my space, and reports tab
 * choices to the host activity through onTabListener, which onAttach requires the activity to
 * implement. Clicks go through onClick, which checks login and account state before calling
 * setCurrentTab. setCurrentTab recolours the icons and labels and records the highlighted
 * container in iv_current, the state that onClick reads to ignore repeat taps. The recipe tab is
 * visible only for account type 1: this is checked once when the views are built and again on each
 * AccountTypeEvent posted through EventBus. The badge views are created the first time they are
 * needed.
 */
package com.quatavex.bz.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.event.AccountTypeEvent;
import com.quatavex.bz.base.AppFragment;
import com.quatavex.bz.common.utils.DensityUtils;
import com.quatavex.bz.widget.BadgeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabFragment extends AppFragment implements View.OnClickListener {

    /** 对外传递信息 */
    private onTabListener tabListener;
    private View vMainView;

    private FrameLayout fl_home;
    private FrameLayout fl_message;
    private FrameLayout fl_myspace;
    private FrameLayout fl_category;
    private FrameLayout fl_recipe;
    /**
     * Holds the container FrameLayout of the highlighted tab, not an ImageView; it starts as
     * fl_home in initView and is compared by reference in onClick.
     */
    private FrameLayout iv_current;
    private ImageView iv_home;
    private ImageView iv_message;
    private ImageView iv_myspace;
    private ImageView iv_category;
    private ImageView iv_recipe;
    private TextView tv_home;
    private TextView tv_message;
    private TextView tv_category;
    private TextView tv_myspace;
    private TextView tv_recipe;

    /**
     * Both badges stay null until the first call to showMySpaceHotRed or setMessageNum.
     */
    private BadgeView myBadgeView;
    private BadgeView msgBadgeView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here means events can only arrive after the views are created, until
        // onDestroyView. The handler runs on the main thread because it touches views.
        EventBus.getDefault().register(this);
        vMainView = view;
        // initView must run before initListener, because initListener uses the container fields
        // that initView fills.
        initData();
        initView();
        initListener();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTypeEvent(AccountTypeEvent event){
        if(event.accountType==1){
            fl_recipe.setVisibility(View.VISIBLE);
        }else{
            fl_recipe.setVisibility(View.GONE);
        }
    }

    private void initView(){
        fl_home = vMainView.findViewById(R.id.fl_home);
        fl_message = vMainView.findViewById(R.id.fl_message);
        fl_myspace = vMainView.findViewById(R.id.fl_myspace);
        fl_category = vMainView.findViewById(R.id.fl_category);
        fl_recipe = vMainView.findViewById(R.id.fl_recipe);
        iv_home = vMainView.findViewById(R.id.iv_home);
        iv_message = vMainView.findViewById(R.id.iv_message);
        iv_myspace = vMainView.findViewById(R.id.iv_myspace);
        iv_category = vMainView.findViewById(R.id.iv_category);
        iv_recipe = vMainView.findViewById(R.id.iv_recipe);
        tv_home = vMainView.findViewById(R.id.tv_home);
        tv_message = vMainView.findViewById(R.id.tv_message);
        tv_category = vMainView.findViewById(R.id.tv_category);
        tv_myspace = vMainView.findViewById(R.id.tv_myspace);
        tv_recipe = vMainView.findViewById(R.id.tv_recipe);
        // Builds the initial state by hand to match setCurrentTab(HOME), without logging.
        iv_home.setSelected(true);
        tv_home.setTextColor(mContext.getResources().getColor(R.color.color_ec1c48));
        iv_current = fl_home;
        if(AccountManager.getAccountType()==1){
            fl_recipe.setVisibility(View.VISIBLE);
        }else{
            fl_recipe.setVisibility(View.GONE);
        }
    }

    private void initData(){

    }

    private void initListener(){
        fl_home.setOnClickListener(this);
        fl_message.setOnClickListener(this);
        fl_myspace.setOnClickListener(this);
        fl_category.setOnClickListener(this);
        fl_recipe.setOnClickListener(this);
    }

    /**
     * Needs iv_myspace, so call it only after onViewCreated. The badge shows the fixed text new
     * instead of a count, and hiding uses GONE.
     */
    public void showMySpaceHotRed(boolean isShow) {
        if(myBadgeView==null){
            myBadgeView = new BadgeView(getActivity());
            myBadgeView.setTargetView(iv_myspace);
        }
        if(isShow){
            myBadgeView.setBadgeCount("new");
            myBadgeView.setVisibility(View.VISIBLE);
        }else{
            myBadgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs iv_message, so call it only after onViewCreated. The badge is sized on first use to 20
     * by 14 dp with a corner of 3.
     */
    public void setMessageNum(int n){
        if(msgBadgeView==null){
            msgBadgeView = new BadgeView(getActivity());
            msgBadgeView.setTargetView(iv_message);
            msgBadgeView.setBackgroundCorner(3);
            ViewGroup.LayoutParams params = msgBadgeView.getLayoutParams();
            params.width = (int)DensityUtils.dp2px(20);
            params.height = (int) DensityUtils.dp2px(14);
            msgBadgeView.setLayoutParams(params);
        }
        if(n>0) {
            msgBadgeView.setVisibility(View.VISIBLE);
            // For example, n = 98 shows 98, n = 99 or 150 shows the ellipsis, and n = 0 or a
            // negative value hides the badge.
            if (n < 99) {
                msgBadgeView.setBadgeCount(n);
            } else {//当消息数达到99显示...
                msgBadgeView.setBadgeCount("...");
            }
        }else{
            // INVISIBLE hides the badge but keeps its layout space, unlike GONE in
            // showMySpaceHotRed.
            msgBadgeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //传递数据
        try {
            // A host that does not implement onTabListener makes the attach fail at once, with a
            // message naming the activity, rather than failing later on the first click.
            tabListener = (onTabListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onTabListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (tabListener != null) {
            tabListener = null;
        }
    }

    @Override
    public void onFragmentVisiable(boolean first) {

    }

    @Override
    public void onFragmentInvisiable() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_category:
                if (iv_current != fl_category) {
                    setCurrentTab(TabAction.CATEGORY);
                    tabListener.onTab(TabAction.CATEGORY);
                }
                break;
            case R.id.fl_home:
                if (iv_current != fl_home) {
                    setCurrentTab(TabAction.HOME);
                    tabListener.onTab(TabAction.HOME);
                }
                break;
            case R.id.fl_message:
                if (iv_current != fl_message) {
                    // Without a login the host asks for one, and the highlight stays.
                    if (AccountManager.isLogin()) {
                        setCurrentTab(TabAction.MESSAGE);
                    }
                    tabListener.onTab(TabAction.MESSAGE);
                }
                break;
            case R.id.fl_myspace:
                // The highlight moves only for a logged-in user who is either account type 1 or
                // has an examine value of 1. The values -1, 0, 2 and any other value leave the
                // highlight unchanged, but the host is still notified.
                if (iv_current != fl_myspace) {
                    if(AccountManager.isLogin()) {
                        //判断状态
                        if(AccountManager.getAccountType()==1){
                            setCurrentTab(TabAction.MYSPACE);
                        }else{
                            // 仅当审核状态为1时切换
                            final int isExist = AccountManager.getExamine();
                            switch (isExist) {
                                case -1:
                                case 0:
                                case 2:
                                    break;
                                case 1:
                                    setCurrentTab(TabAction.MYSPACE);
                                    break;
                            }
                        }
                    }
                    tabListener.onTab(TabAction.MYSPACE);
                }
                break;
            case R.id.fl_recipe:
                if (iv_current != fl_recipe) {
                    // As with messages, the recipe highlight needs a login, but the host is
                    // notified either way.
                    if(AccountManager.isLogin()) {
                        setCurrentTab(TabAction.RECIPE);
                    }
                    tabListener.onTab(TabAction.RECIPE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Public, so the host can also move the highlight without a click. Exactly one icon ends up
     * selected and one label takes the accent colour, and iv_current moves to match. Afterwards a
     * tap on that tab is ignored.
     */
    public void setCurrentTab(TabAction tab) {
        Log.i("TabAction", tab.tabId + " name = " + tab.name());
        iv_home.setSelected(tab == TabAction.HOME ? true : false);
        iv_message.setSelected(tab == TabAction.MESSAGE ? true : false);
        iv_myspace.setSelected(tab == TabAction.MYSPACE ? true : false);
        iv_category.setSelected(tab==TabAction.CATEGORY?true:false);
        iv_recipe.setSelected(tab==TabAction.RECIPE?true:false);
        int color = mContext.getResources().getColor(R.color.color_222222);
        int color_s = mContext.getResources().getColor(R.color.color_ec1c48);
        tv_home.setTextColor(tab==TabAction.HOME?color_s:color);
        tv_message.setTextColor(tab==TabAction.MESSAGE?color_s:color);
        tv_category.setTextColor(tab==TabAction.CATEGORY?color_s:color);
        tv_myspace.setTextColor(tab==TabAction.MYSPACE?color_s:color);
        tv_recipe.setTextColor(tab==TabAction.RECIPE?color_s:color);
        switch (tab){
            case HOME:
                iv_current = fl_home;
                break;
            case MESSAGE:
                iv_current = fl_message;
                break;
            case MYSPACE:
                iv_current = fl_myspace;
                break;
            case CATEGORY:
                iv_current = fl_category;
                break;
            case RECIPE:
                iv_current = fl_recipe;
                break;
            default:
                break;
        }
    }

    public enum TabAction {
        /**
         * tabId runs from 0 to 4 in declaration order, and the shown code uses it only in the log
         * line of setCurrentTab.
         */
        HOME(0), CATEGORY(1), RECIPE(2), MESSAGE(3), MYSPACE(4);
        public final int tabId;

        TabAction(int id) {
            this.tabId = id;
        }
    }

    public interface onTabListener {
        /**
         * 传递数据
         */
        void onTab(TabAction tab);
    }
}
