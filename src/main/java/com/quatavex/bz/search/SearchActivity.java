/*
 * Runs a product search screen that shows one of three panels at a time: search history with hot
 * words, a keyword hint list, or a sorted result list. A search can start from the keyboard's
 * search action, a history or hot tag, or a hint row. Each one resets the sort header, puts the
 * keyword at the front of the history, writes the history to a private file on a background
 * thread, and observes goods from HomeViewMode. The sort header and the filter dialog rebuild a
 * GoodsFormBody from the last keyword and the stored price bounds. Result rows open the detail
 * page or a SKU dialog, and cart replies come back through onNetSuccess and onError by request id.
 */
package com.quatavex.bz.search;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.LoginUtil;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.goods.bean.GoodInfoBeanV2;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.dialog.GoodsSelectDialog;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.bean.GoodsFormBody;
import com.quatavex.bz.home.fragment.TabFragment;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.order.GoodsOrderConfirmActivity;
import com.quatavex.bz.search.adapter.SearchHintAdapter;
import com.quatavex.bz.search.adapter.SearchResultAdapter;
import com.quatavex.bz.search.bean.HotSearchBean;
import com.quatavex.bz.search.bean.SearchWord;
import com.quatavex.bz.search.dialog.FilterDialog;
import com.quatavex.bz.search.view.FlowLayoutV2;
import com.quatavex.bz.shopingCart.bean.CartBean;
import com.quatavex.bz.shopingCart.presenter.ShoppingCartPresenterImpl;
import com.quatavex.bz.shopingCart.service.ShoppingCartRequestBody;
import com.quatavex.bz.widget.BadgeView;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.dialog.CustomAlertDialog;
import com.quatavex.bz.widget.popup.ListPopup;
import com.dramero.commonlib.utils.ExecutorHelper;
import com.dramero.commonlib.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * 搜索页面
 * 1. 历史搜索
 * 2. 下拉提示
 * 3. 结果
 */
public class SearchActivity extends BaseImmerseActivity implements Initable, INetRespones {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search_close)
    TextView mTvSearchClose;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.history_tags)
    FlowLayoutV2 mHistoryTags;
    @BindView(R.id.tv_delete_history)
    TextView mTvDeleteHistory;
    @BindView(R.id.hot_tags_2)
    FlowLayoutV2 mHotTags2;

    @BindView(R.id.rv_hint)
    RecyclerView mRvHint;
    @BindView(R.id.rv_result)
    RecyclerView mRvResult;

    @BindView(R.id.ll_default)
    LinearLayout mLlDefault;

    @BindView(R.id.iv_filter_price_up)
    ImageView mIvFilterPriceUp;
    @BindView(R.id.iv_filter_price_down)
    ImageView mIvFilterPriceDown;
    @BindView(R.id.tv_filter_price)
    TextView mTvFilterPrice;
    @BindView(R.id.ll_filter_price)
    LinearLayout mLlFilterPrice;


    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.btn_buy)
    SuperButton mBtnBuy;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_deliver_price)
    TextView mTvDeliverPrice;
    @BindView(R.id.iv_shopping_car)
    ImageView mIvShoppingCar;
    @BindView(R.id.tv_shopping_car)
    BadgeView mTvShoppingCar;
    @BindView(R.id.ll_result_header)
    LinearLayout mLlResultHeader;

    @BindView(R.id.ll_filter_default)
    LinearLayout mLlFilterDefault;
    @BindView(R.id.tv_filter_default)
    TextView mTvFilterDefault;
    @BindView(R.id.ll_filter_root)
    LinearLayout mLlFilterRoot;
    @BindView(R.id.fl_search_history)
    FrameLayout mFlSearchHistory;
    @BindView(R.id.fl_search_result)
    FrameLayout mFlSearchResult;
    @BindView(R.id.tv_filter_sell_count)
    TextView mTvFilterSellCount;

    /**
     * Not bound by ButterKnife; initView takes it from the inflated hint header view.
     */
    TextView mTvSearchHintHeader;

    @BindView(R.id.ll_loading_layout)
    ErrorLayout mLlLoadingLayout;
    @BindView(R.id.fl_history_unflod)
    FrameLayout mFlHistoryUnflod;

    SearchViewModel mSearchViewModel;
    /**
     * Gets one bean appended per add-to-cart request. onError pops the last one when ADDCARTLIST
     * fails, and updateBottomCartShop totals what remains.
     */
    private List<GoodsDetailBeanV2> mSelectedGoodslist = new ArrayList<>();
    /**
     * Only createPresenter assigns this. loadCartList checks it for null, but addShopCart calls it
     * directly.
     */
    private ShoppingCartPresenterImpl mCartPresenter;

    /**
     * Price bounds from FilterDialog, kept as entered. initResultFilter sets both to null, and
     * every sort request copies each one only when it is non-empty.
     */
    String max_price;
    String mimi_price;

    /**
     * Starts the screen with no extras.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    private final String TAG = getClass().getSimpleName();

    /**
     * Name of the file in the app's private storage that holds the history as a JSON array of
     * strings.
     */
    private static final String HISTORY_KEY_FILE_NAME = "history_key_file";
    /**
     * Newest keyword first. It is loaded once in initData, changed on the main thread, and saved
     * as a copy.
     */
    private ArrayList<String> mHistoryKeyArrayList;
    /**
     * Only decides whether the close button is shown. Text longer than this leaves the button's
     * visibility as it was.
     */
    private static final int MAX_KEYWORD_LENGTH = 50;

    /**
     * Each state makes exactly one of the three panels visible in changeState.
     */
    private final int STATE_SHOW_HISTORY = 1;
    private final int STATE_SHOW_HINT = 2;
    private final int STATE_SHOW_RESULT = 3;
    private int mCurrShowState;

    private List<HotSearchBean> mSearchRankList = new ArrayList<>();//搜索排行榜
    private volatile int mHotSearchedVideoNumber;
    private String mDefaultHint = "";
    private String mDefaultHintKeyword = "";
    private String mSearch3rdVideoSrc = "";

    /**
     * Stays PRICE_DEFAULT until the price header is selected. setFilterSelected then alternates
     * DOWN and UP, and requests send DOWN as sort_type 1 and UP as 0.
     */
    private final int PRICE_UP = 1;
    private final int PRICE_DOWN = 2;
    private final int PRICE_DEFAULT = 0;
    private int mPriceOrder = PRICE_DEFAULT;

    /**
     * Set back to FILTER_DEFAULT by initResultFilter and by mOnDismissListener.
     */
    private final int FILTER_DEFAULT_DOWN = 1;
    private final int FILTER_DEFAULT_UP = 2;
    private final int FILTER_DEFAULT = 0;
    private int mFilterDefault = FILTER_DEFAULT;
    /**
     * Index into getDefaultList, so it must stay within 0..2 for getDefaultString.
     */
    private int mFilterDefaultPosition = 0;
    /**
     * The keyword of the last search. The sort header and the filter dialog use it, not the edit
     * text, so text typed after a search does not reach sort requests until the next search.
     */
    private String mCurKeyWord;

    /**
     * One of the INDEX_ values. Requests send it as sort, except sales, which is sent as 3.
     */
    private int mCurrIndex = 0;
    private final int INDEX_DEFAULT = 0;
    private final int INDEX_SALES = 1;
    private final int INDEX_PRICE = 2;

    private SearchHintAdapter mSearchHintAdapter;
    SearchResultAdapter mSearchResultAdapter;
    private HomeViewMode mHomeViewMode;

    /**
     * The bind must come before initView because initView uses bound views. initData runs last,
     * after the listeners exist, and ends by showing the history panel.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    /**
     * Reads the history file on the main thread before the first frame, then shows the history
     * panel only when the list is non-empty.
     */
    @Override
    public void initData() {
        parseIntent();
        mHistoryKeyArrayList = loadSearchHistory();
        if (mHistoryKeyArrayList != null && mHistoryKeyArrayList.size() != 0) {
            mFlSearchHistory.setVisibility(View.VISIBLE);
        } else {
            mFlSearchHistory.setVisibility(View.GONE);
        }
        // Limits the history tags to five rows. The unfold control lifts that limit.
        mHistoryTags.setMaxRows(5);
        mHistoryTags.setTags(mHistoryKeyArrayList);

        // The row count is read 200 ms after setTags, not right away. If the tags need more than
        // five rows, the unfold control is shown.
        mFlHistoryUnflod.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mHistoryTags.getTagRow() > mHistoryTags.getMaxRows()) {
                    mFlHistoryUnflod.setVisibility(View.VISIBLE);
                }
            }
        }, 200);
        // The observer is tied to this activity's lifecycle, so hot words fill in whenever the
        // LiveData emits.
        requestHotSearchData();
        changeState(STATE_SHOW_HISTORY);
    }

    private void parseIntent() {
        getIntent();
    }

    @Override
    public void initView() {
        // Both ViewModels are scoped to this activity.
        mSearchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        mHomeViewMode = ViewModelProviders.of(this).get(HomeViewMode.class);
        setToolBarVisibility(false);
        // Starts with an empty search key. The header is added before the adapter is bound to the
        // hint list.
        mSearchHintAdapter = new SearchHintAdapter(this, "");
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.view_search_hint_header, null);
        mTvSearchHintHeader = headerView.findViewById(R.id.tv_search_hint_header);
        mSearchHintAdapter.addHeaderView(headerView);
        mSearchHintAdapter.bindToRecyclerView(mRvHint);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHint.setLayoutManager(layoutManager);
        mRvHint.setAdapter(mSearchHintAdapter);

        // The result list uses a vertical LinearLayoutManager by default.
        mSearchResultAdapter = new SearchResultAdapter(SearchActivity.this);
        LinearLayoutManager resultLayoutManager = new LinearLayoutManager(SearchActivity.this);
        mRvResult.setLayoutManager(resultLayoutManager);
        mRvResult.setAdapter(mSearchResultAdapter);
        mSearchResultAdapter.bindToRecyclerView(mRvResult);
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mTvSearchClose.setVisibility(View.GONE);

        // Both totals are zero at this point, so this leaves the badge and price unchanged.
        updateBottomCartShop();
    }

    @Override
    public void initListener() {
        mFlHistoryUnflod.setOnClickListener(this);
        // The panel switch and the filter reset happen only for non-empty text. doSearch runs
        // either way and only logs on empty text, and returning true consumes the search action.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    String currKey = mEtSearch.getText().toString();
                    if (!TextUtils.isEmpty(currKey)) {
                        changeState(STATE_SHOW_RESULT);
                        initResultFilter();
                    }
                    doSearch();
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
                // Empty text returns to history, clears any hint rows and hides the close button.
                // Text of 1 to 50 characters shows the close button.
                if (s == null || s.length() == 0) {
                    changeState(STATE_SHOW_HISTORY);
                    if (mSearchHintAdapter != null) {
                        mSearchHintAdapter.getData().clear();
                        mSearchHintAdapter.notifyDataSetChanged();
                    }
                    mTvSearchClose.setVisibility(View.GONE);
                } else if (s.length() <= MAX_KEYWORD_LENGTH) {
                    mTvSearchClose.setVisibility(View.VISIBLE);
                }
            }
        });

        mTvBack.setOnClickListener(this);
        mTvDeleteHistory.setOnClickListener(this);
        mTvSearchClose.setOnClickListener(this);
        // A row whose item is null is ignored. Otherwise its keyword is put into the field and
        // searched, the same way a tag click is.
        mRvHint.addOnItemTouchListener(new OnItemClickListener() {


            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchWord.ListBean itemData = (SearchWord.ListBean) adapter.getItem(position);
                if (itemData != null) {
                    updateEtSearchTextView(itemData.keyword);
                    changeState(STATE_SHOW_RESULT);
                    initResultFilter();
                    doSearch();
                }
            }
        });

        // A row tap opens the detail page by the goods id.
        mRvResult.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailBeanV2 goodsData = (GoodsDetailBeanV2) adapter.getData().get(position);
                GoodsDetailActivity.invoke(mContext, goodsData.id);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Login is required first. The dialog passes this same bean to addShopCart or buy,
                // and both read selectedGoodNums and the attribute isSelected flags from it.
                if (view.getId() == R.id.iv_add_shopping_car) {
                    if (!AccountManager.isLogin()) {
                        LoginUtil.showLoginDialog();
                        return;
                    }
                    final GoodsDetailBeanV2 listBean = (GoodsDetailBeanV2) adapter.getData().get(position);
                    GoodsSelectDialog goodsSelectDialog = new GoodsSelectDialog(mContext);
                    goodsSelectDialog.setISKUCallBack(new GoodsSelectDialog.ISKUCallBack() {
                        @Override
                        public void onAddShopCart() {
                            addShopCart(listBean);
                        }

                        @Override
                        public void onBuy() {
                            buy(listBean);
                        }
                    });
                    goodsSelectDialog.setData(listBean);
                    goodsSelectDialog.show();

                }
            }
        });


        // Casts the clicked tag view to TextView and searches its text. Empty text is ignored.
        mHistoryTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tagContent = ((TextView) v).getText().toString();
                if (!TextUtils.isEmpty(tagContent)) {
                    updateEtSearchTextView(tagContent);
                    changeState(STATE_SHOW_RESULT);
                    initResultFilter();
                    doSearch();
                }
            }
        });

        mHotTags2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tagContent = ((TextView) v).getText().toString();
                if (!TextUtils.isEmpty(tagContent)) {
                    updateEtSearchTextView(tagContent);
                    changeState(STATE_SHOW_RESULT);
                    initResultFilter();
                    doSearch();
                }
            }
        });

    }


    /**
     * Handles the views registered with setOnClickListener(this) in initListener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_delete_history) {
            new CustomAlertDialog.Builder(mContext)
                    .setMessage(mContext.getString(R.string.clear_msg))
                    .setLeftTitle(mContext.getString(R.string.cancle))
                    .setRightTitle(mContext.getString(R.string.clear))
                    .setCallBack(new CustomAlertDialog.IDialogCallBack() {
                        // Hides the history panel, empties the shared history list and persists
                        // the empty list. The next search shows the panel again.
                        @Override
                        public void confirm() {
                            if (mHistoryKeyArrayList != null) {
                                mFlSearchHistory.setVisibility(View.GONE);
                                mHistoryKeyArrayList.clear();
                                saveSearchHistory(mHistoryKeyArrayList);
                            }
                        }

                        @Override
                        public void cancle() {

                        }
                    }).build().show();
        } else if (id == R.id.tv_search_close) {
            // Clearing the text fires afterTextChanged with empty text, which brings back the
            // history panel.
            mEtSearch.getText().clear();
        } else if (id == R.id.fl_history_unflod) {
            // Lifts the row limit for the rest of this screen. After that getTagRow can never
            // exceed getMaxRows, so refreshSearchHistory never shows the unfold control again.
            mHistoryTags.setMaxRows(Integer.MAX_VALUE);
            mHistoryTags.setTags(mHistoryKeyArrayList);
            mFlHistoryUnflod.setVisibility(View.GONE);
        }
    }


    /**
     * setText also fires the TextWatcher. For non-empty text the cursor is then moved to the end.
     */
    private void updateEtSearchTextView(String content) {
        mEtSearch.setText(content);
        if (!TextUtils.isEmpty(content)) {
            mEtSearch.setSelection(content.length());
        }
    }

    /**
     * Records the state and shows only its panel.
     */
    private void changeState(int state) {
        mCurrShowState = state;
        mLlDefault.setVisibility(state == STATE_SHOW_HISTORY ? View.VISIBLE : View.GONE);
        mRvHint.setVisibility(state == STATE_SHOW_HINT ? View.VISIBLE : View.GONE);
        mFlSearchResult.setVisibility(state == STATE_SHOW_RESULT ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins the file's lines with no separator and parses them as a JSON array, skipping entries
     * that optString gives as null. A missing file or bad JSON is caught and logged, so the result
     * is never null, and after a parse failure it is an empty list.
     */
    private ArrayList<String> loadSearchHistory() {
        ArrayList<String> keyArray = new ArrayList<>(6);
        try {
            FileInputStream fis = mContext.openFileInput(HISTORY_KEY_FILE_NAME);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            String historyKeys = builder.toString();
            JSONArray array = new JSONArray(historyKeys);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                String key = array.optString(i, null);

                if (key != null) {
                    keyArray.add(key);
                }
            }
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return keyArray;
    }

    /**
     * Each emission with a non-null list replaces the hot tags.
     */
    private void requestHotSearchData() {
        mSearchViewModel.getHotSearchWord().observe(this, new Observer<SearchWord>() {

            @Override
            public void onChanged(@Nullable SearchWord searchWords) {
                if (searchWords != null && searchWords.list != null) {
                    updateHostSearchView(searchWords.list);
                }

            }
        });
    }

    /**
     * Copies each keyword, in order, into the hot tag strings.
     */
    private void updateHostSearchView(List<SearchWord.ListBean> words) {
        ArrayList<String> hotWords = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            hotWords.add(words.get(i).keyword);
        }
        mHotTags2.setTags(hotWords);
    }


    /**
     * Formats the typed text into the hint header, then fills the hint list with ten generated
     * rows named "hint 0" to "hint 9".
     */
    private void requestSuggestkey(String str) {
        mTvSearchHintHeader.setText(mContext.getString(R.string.search_hint_header, str));
        ArrayList<SearchWord.ListBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            SearchWord.ListBean bean = new SearchWord.ListBean();
            bean.keyword = "hint " + i;
            list.add(bean);
        }
        showSuggestKeyView(list);
    }


    /**
     * Gives the adapter the current text before replacing its rows.
     */
    private void showSuggestKeyView(List<SearchWord.ListBean> list) {
        mSearchHintAdapter.setSearchKey(mEtSearch.getText().toString());
        mSearchHintAdapter.setNewData(list);
    }

    /**
     * Does nothing but log when the text is empty. Otherwise it updates the history, hides the
     * keyboard, stores the keyword, and requests goods with no price bounds.
     */
    private void doSearch() {
        String currKey = mEtSearch.getText().toString();
        if (TextUtils.isEmpty(currKey)) {
            Log.d(TAG, "Key is null, no need search");
        } else {
            refreshSearchHistory(currKey);
            hideSoftInputKeyBoard();
            mCurKeyWord = currKey;
            getGoodList(mCurKeyWord);
        }
    }

    /**
     * Counts quantity and sums price times quantity over the selected beans. For example, price
     * "12.5" with quantity 2 plus price "3" with quantity 1 gives a badge of 3 and a total of
     * 28.0. Prices are parsed with Double.valueOf, and the views change only when both totals are
     * non-zero.
     */
    private void updateBottomCartShop() {
        if (mSelectedGoodslist != null) {
            int number = 0;
            double prices = 0;
            for (int i = 0; i < mSelectedGoodslist.size(); i++) {
                int selectedGoodNums = mSelectedGoodslist.get(i).selectedGoodNums;
                prices += Double.valueOf(mSelectedGoodslist.get(i).price) * selectedGoodNums;
                number += selectedGoodNums;
            }

            if (number != 0 && prices != 0) {
                mTvShoppingCar.setBadgeCount(number);
                String str = mContext.getString(R.string.price_2, prices);
                mTvPrice.setText(str);
            }
        }
    }

    /**
     * For a cart list reply, the badge and price come from the server's CartBean, and an empty
     * list leaves the views unchanged. A successful add recomputes the totals from the local list.
     */
    @Override
    public void onNetSuccess(Object data, Object extra, int requestId) {

        if (requestId == CommonConstants.REQUEST_ID.LOADCARTLIST) {
            CartBean bean = (CartBean) data;
            if (bean.list != null && bean.list.size() > 0) {
                mTvShoppingCar.setBadgeCount(bean.getCount());
                mTvPrice.setText(mContext.getString(R.string.price_str, bean.getPrice().toPlainString()));
            }
        } else if (requestId == CommonConstants.REQUEST_ID.ADDCARTLIST) {
            updateBottomCartShop();
        }
    }

    /**
     * A failed add removes the bean that addShopCart appended last, then shows the server message.
     */
    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable, int requestId) {
        if (requestId == CommonConstants.REQUEST_ID.LOADCARTLIST) {
            ToastUtil.showToast(mContext, responeThrowable.getMsg());
        } else if (requestId == CommonConstants.REQUEST_ID.ADDCARTLIST) {
            if (!mSelectedGoodslist.isEmpty()) {
                mSelectedGoodslist.remove(mSelectedGoodslist.size() - 1);
            }
            ToastUtil.showToast(mContext, responeThrowable.getMsg());
        }
    }


    /**
     * The bean is appended before the request so that onError can remove it again if the request
     * fails.
     */
    private void addShopCart(GoodsDetailBeanV2 goodsDetailBeanV2) {
        mSelectedGoodslist.add(goodsDetailBeanV2);
        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupList = goodsDetailBeanV2.getAttrGroupList();
        String attr = "";
        if (attrGroupList != null) {
            if (attrGroupList.size() > 0) {
                // Only the first attribute group is read. If several entries are selected, the
                // last one's Gson JSON is sent, and attr stays "" when the group list is null or
                // empty or nothing is selected.
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> attr_list = attrGroupList.get(0).attr_list;

                for (int i = 0; i < attr_list.size(); i++) {
                    boolean selected = attr_list.get(i).isSelected;
                    if (selected) {
                        attr = new Gson().toJson(attr_list.get(i));
                    }
                }
            }
        } else {
            attr = "";
        }
        Log.i(TAG, "attr = " + attr);
        RequestBody requestBody = ShoppingCartRequestBody.addCardList(goodsDetailBeanV2.id, attr, goodsDetailBeanV2.selectedGoodNums);
        mCartPresenter.addCartList(requestBody);
    }

    /**
     * Builds a JSON order line such as
     * {"goods_id":..,"attr":[{"attr_id":..,"attr_name":..}],"num":2} and opens order confirmation
     * with it.
     */
    private void buy(GoodsDetailBeanV2 goodsDetailBeanV2) {
        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupList = goodsDetailBeanV2.getAttrGroupList();
        String attr = "";

        JsonObject goodInfo = new JsonObject();
        goodInfo.addProperty("goods_id", goodsDetailBeanV2.id);
        // attr starts as an empty string. If a first attribute group exists, it is replaced below
        // by an array of the selected entries, which may be empty.
        goodInfo.addProperty("attr", attr);
        if (attrGroupList != null) {
            if (attrGroupList.size() > 0) {
                JsonArray jsonArray = new JsonArray();
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> attr_list = attrGroupList.get(0).attr_list;
                for (int i = 0; i < attr_list.size(); i++) {
                    boolean selected = attr_list.get(i).isSelected;
                    if (selected) {
                        JsonObject jsonObject1 = new JsonObject();
                        jsonObject1.addProperty("attr_id", attr_list.get(i).attr_id);
                        jsonObject1.addProperty("attr_name", attr_list.get(i).attr_name);
                        jsonArray.add(jsonObject1);
                    }
                }
                goodInfo.add("attr", jsonArray);
            }
        } else {
            attr = "";
        }
        goodInfo.addProperty("num", goodsDetailBeanV2.selectedGoodNums);
        String good = goodInfo.toString();
        Log.i(TAG, " goodInfo = " + good);

        // Passes an empty string as the first argument, together with the single-goods JSON.
        GoodsOrderConfirmActivity.invoke(mContext, "", good);


    }

    /**
     * Does nothing until createPresenter has run.
     */
    public void loadCartList() {
        if (mCartPresenter == null) {
            return;
        }
        mCartPresenter.loadCartList();
    }

    /**
     * Each call adds an observer bound to this activity on the LiveData that getGoodsList returns.
     * A null result shows the empty layout.
     */
    private void getGoodList(GoodsFormBody goodsFormBody) {
        LiveData<GoodInfoBeanV2> mLiveData = mHomeViewMode.getGoodsList(goodsFormBody);
        mLiveData.observe(this, new Observer<GoodInfoBeanV2>() {
            @Override
            public void onChanged(@Nullable GoodInfoBeanV2 result) {
                if (result != null) {
                    showSearchResultView(result.list);
                } else {
                    mLlLoadingLayout.showTypeLayout(ErrorLayout.TYPE_EMPTY);
                }
            }
        });
    }

    /**
     * Copies only non-empty bounds, so empty or null ones keep the form's own values.
     */
    private void getGoodList(String key, String mimi_price, String max_price) {
        GoodsFormBody goodsFormBody = new GoodsFormBody();
        goodsFormBody.keyword = key;
        if (!TextUtils.isEmpty(mimi_price)) {
            goodsFormBody.mimi_price = mimi_price;
        }
        if (!TextUtils.isEmpty(max_price)) {
            goodsFormBody.max_price = max_price;
        }
        getGoodList(goodsFormBody);
    }

    private void getGoodList(String key) {
        getGoodList(key, null, null);
    }


    /**
     * A null or empty list shows the empty layout. Only a non-empty list replaces the adapter's
     * rows.
     */
    private void showSearchResultView(List<GoodsDetailBeanV2> list) {
        if (list != null) {
            if (list.size() > 0) {
                mLlLoadingLayout.showTypeLayout(ErrorLayout.TYPE_SUCCESS);
                mSearchResultAdapter.setNewData(list);
            } else {
                mLlLoadingLayout.showTypeLayout(ErrorLayout.TYPE_EMPTY);
            }
        } else {
            mLlLoadingLayout.showTypeLayout(ErrorLayout.TYPE_EMPTY);
        }

    }

    /**
     * The list is copied on the calling thread, so the background writer sees fixed contents while
     * the main thread keeps changing the original. The lock keeps two writes from overlapping, and
     * each write replaces the whole file.
     */
    private void saveSearchHistory(final List<String> list) {
        final List<String> snapshot = new ArrayList<>(list);
        ExecutorHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                synchronized (mHistoryFileLock) {
                    try {
                        JSONArray jsonArray = new JSONArray(snapshot);
                        String keys = jsonArray.toString();
                        FileOutputStream fos = openFileOutput(HISTORY_KEY_FILE_NAME, MODE_PRIVATE);
                        fos.write(keys.getBytes());
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Created with the activity instance, before any save can run.
     */
    private final Object mHistoryFileLock = new Object();

    /**
     * Removes an equal keyword, then inserts the key at the front. For example, ["b","a","c"]
     * searched with "a" becomes ["a","b","c"]. Breaking right after remove stops the loop from
     * touching the iterator again. The list has no size cap.
     */
    private void refreshSearchHistory(String key) {
        for (String temp : mHistoryKeyArrayList) {
            if (temp.equals(key)) {
                mHistoryKeyArrayList.remove(temp);
                break;
            }
        }
        mHistoryKeyArrayList.add(0, key);
        mHistoryTags.setTags(mHistoryKeyArrayList);
        saveSearchHistory(mHistoryKeyArrayList);
        mFlSearchHistory.setVisibility(View.VISIBLE);

        // Unlike initData, this checks the row count right after setTags, with no delay.
        if (mHistoryTags.getTagRow() > mHistoryTags.getMaxRows()) {
            mFlHistoryUnflod.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the keyboard using the search field's window token.
     */
    private void hideSoftInputKeyBoard() {
        View currView = mEtSearch;
        InputMethodManager inputMethodManager = (InputMethodManager) currView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(currView.getApplicationWindowToken(), 0);
    }

    /**
     * ButterKnife routes these six views here. The sort cases build a new form from mCurKeyWord
     * and the stored bounds.
     */
    @OnClick({R.id.ll_filter_price, R.id.tv_filter_sell_count, R.id.btn_buy, R.id.iv_shopping_car, R.id.ll_filter_default, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                if (!AccountManager.isLogin()) {
                    LoginUtil.showLoginDialog();
                    break;
                }
                // The buy button needs login and opens the home screen on the MESSAGE tab. The
                // cart icon opens tab 3 without a login check.
                HomeActivity.invokeWithClearTast(this, TabFragment.TabAction.MESSAGE.tabId);
                break;
            case R.id.iv_shopping_car:
                HomeActivity.invokeWithClearTast(this, 3);
                break;
            case R.id.tv_filter_sell_count: {
                // Selecting sales sets the price order back to default. The request sends sort 3.
                setFilterSelected(INDEX_SALES);
                GoodsFormBody goodsFormBody = new GoodsFormBody();
                goodsFormBody.keyword = mCurKeyWord;
                goodsFormBody.sort = 3;
                if (!TextUtils.isEmpty(mimi_price)) {
                    goodsFormBody.mimi_price = mimi_price;
                }

                if (!TextUtils.isEmpty(max_price)) {
                    goodsFormBody.max_price = max_price;
                }
                getGoodList(goodsFormBody);
            }
            break;
            case R.id.ll_filter_price: {
                // The order is toggled before the form is built, so the request carries the new
                // order: the first tap gives DOWN (sort_type 1), the next gives UP (sort_type 0).
                setFilterSelected(INDEX_PRICE);
                GoodsFormBody goodsFormBody = new GoodsFormBody();
                goodsFormBody.keyword = mCurKeyWord;
                goodsFormBody.sort = INDEX_PRICE;
                if (!TextUtils.isEmpty(mimi_price)) {
                    goodsFormBody.mimi_price = mimi_price;
                }

                if (!TextUtils.isEmpty(max_price)) {
                    goodsFormBody.max_price = max_price;
                }

                if (mPriceOrder == PRICE_DOWN) {
                    goodsFormBody.sort_type = 1;
                } else if (mPriceOrder == PRICE_UP) {
                    goodsFormBody.sort_type = 0;
                }
                getGoodList(goodsFormBody);
            }
            break;
            case R.id.ll_filter_default: {
                // Sends sort 0 and leaves sort_type as the form's own value.
                setFilterSelected(INDEX_DEFAULT);
                GoodsFormBody goodsFormBody = new GoodsFormBody();
                goodsFormBody.keyword = mCurKeyWord;
                goodsFormBody.sort = INDEX_DEFAULT;
                if (!TextUtils.isEmpty(mimi_price)) {
                    goodsFormBody.mimi_price = mimi_price;
                }
                if (!TextUtils.isEmpty(max_price)) {
                    goodsFormBody.max_price = max_price;
                }
                getGoodList(goodsFormBody);
            }
            break;
            case R.id.tv_filter: {
                FilterDialog dialog = new FilterDialog(mContext);
                dialog.setIFilterCallBack(new FilterDialog.IFilterCallBack() {
                    @Override
                    public void onFilter(FilterDialog.FilterBean bean) {
                        if (bean != null) {
                            String lowPrice = bean.lowPrice;
                            String highPrice = bean.highPrice;
                            // Becomes -1 when either price bound has text.
                            int flag = 0;
                            if (!TextUtils.isEmpty(lowPrice) || !TextUtils.isEmpty(highPrice)) {
                                flag = -1;
                            }

                            // A new request is sent only when at least one bound is non-empty.
                            // Both stored bounds are then replaced, so one of them may become
                            // empty. The current sort is reused without calling setFilterSelected,
                            // so the price order is sent as it is and not toggled. Sales sorts as 3,
                            // as its button sends.
                            if (flag != 0) {
                                mimi_price = lowPrice;
                                max_price = highPrice;
                                GoodsFormBody goodsFormBody = new GoodsFormBody();
                                goodsFormBody.keyword = mCurKeyWord;
                                goodsFormBody.sort = mCurrIndex == INDEX_SALES ? 3 : mCurrIndex;
                                goodsFormBody.mimi_price = lowPrice;
                                goodsFormBody.max_price = highPrice;

                                // 2 is INDEX_PRICE. sort_type is set only when the price sort is
                                // selected.
                                if (mCurrIndex == 2) {
                                    if (mPriceOrder == PRICE_DOWN) {
                                        goodsFormBody.sort_type = 1;
                                    } else if (mPriceOrder == PRICE_UP) {
                                        goodsFormBody.sort_type = 0;
                                    }
                                }
                                getGoodList(goodsFormBody);
                            }


                        }
                    }
                });
                dialog.show();
            }

            break;
            default:
                break;
        }
    }

    /**
     * Resets the sort controls and the stored price bounds before a new keyword search.
     */
    private void initResultFilter() {
        mimi_price = max_price = null;
        mPriceOrder = PRICE_DEFAULT;
        mFilterDefaultPosition = 0;
        mFilterDefault = FILTER_DEFAULT;
        mTvFilterDefault.setText(getDefaultString(mFilterDefaultPosition));
        setFilterSelected(INDEX_DEFAULT);
    }

    /**
     * When the popup closes, marks the default filter as collapsed and selects the default column,
     * which also sets the price order back to default.
     */
    PopupWindow.OnDismissListener mOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            mFilterDefault = FILTER_DEFAULT;
            setFilterSelected(INDEX_DEFAULT);
        }
    };

    /**
     * Colors the selected column red and the others dark. A price index always toggles the order
     * (DEFAULT or UP becomes DOWN, DOWN becomes UP) and updates the arrows, and any other index
     * greys both arrows and clears the order.
     */
    private void setFilterSelected(int index) {
        mCurrIndex = index;
        int red = getResources().getColor(R.color.color_F75959);
        int black = getResources().getColor(R.color.color_333333);
        mTvFilterDefault.setTextColor(index == 0 ? red : black);
        mTvFilterSellCount.setTextColor(index == 1 ? red : black);
        mTvFilterPrice.setTextColor(index == 2 ? red : black);
        if (index == 2) {
            if (mPriceOrder == PRICE_DEFAULT) {
                mPriceOrder = PRICE_DOWN;

                mIvFilterPriceUp.setImageResource(R.drawable.ic_black_up);
                mIvFilterPriceDown.setImageResource(R.drawable.ic_red_down);
            } else {
                if (mPriceOrder == PRICE_DOWN) {
                    mPriceOrder = PRICE_UP;
                    mIvFilterPriceUp.setImageResource(R.drawable.ic_red_up);
                    mIvFilterPriceDown.setImageResource(R.drawable.ic_black_down);
                } else if (mPriceOrder == PRICE_UP) {
                    mPriceOrder = PRICE_DOWN;
                    mIvFilterPriceUp.setImageResource(R.drawable.ic_black_up);
                    mIvFilterPriceDown.setImageResource(R.drawable.ic_red_down);
                }
            }

        } else {
            mIvFilterPriceUp.setImageResource(R.drawable.ic_black_up);
            mIvFilterPriceDown.setImageResource(R.drawable.ic_black_down);
            mPriceOrder = PRICE_DEFAULT;
        }

    }

    /**
     * Stores the chosen position and label without sending a request.
     */
    ListPopup.onItemClickListener mOnItemClickListener = new ListPopup.onItemClickListener() {
        @Override
        public void onItemClick(Object o, int iPos) {
            String target = (String) o;
            mFilterDefaultPosition = iPos;
            mTvFilterDefault.setText(target);
        }
    };

    /**
     * Builds one left-aligned item per label, with the target equal to the name. Only the item at
     * position is marked selected.
     */
    private List<ListPopup.PopupItem> getPopList(int position) {
        List<ListPopup.PopupItem> list = new ArrayList<>();
        List<String> defaultList = getDefaultList();
        for (int i = 0; i < defaultList.size(); i++) {
            ListPopup.PopupItem item = new ListPopup.PopupItem();
            item.name = defaultList.get(i);
            if (i == position) {
                item.isSelected = true;
            }
            item.target = defaultList.get(i);
            item.gravity = Gravity.LEFT;
            list.add(item);
        }
        return list;
    }


    /**
     * The order of these labels fixes positions 0 to 2 for mFilterDefaultPosition.
     */
    private List<String> getDefaultList() {
        List<String> list = new ArrayList<>();
        list.add("默认");
        list.add("人气优先");
        list.add("好评度优先");
        return list;
    }

    /**
     * The position must be within 0..2, because get() on the three-item list throws for any other
     * value.
     */
    private String getDefaultString(int position) {
        List<String> defaultList = getDefaultList();
        if (defaultList != null && defaultList.size() > 0) {
            return defaultList.get(position);
        }
        return "";
    }

    /**
     * Creates the cart presenter on the first call and returns that same instance on later calls.
     */
    @Override
    public IPresenter createPresenter() {
        if (mCartPresenter == null) {
            mCartPresenter = new ShoppingCartPresenterImpl(this);
        }
        return mCartPresenter;
    }
}
