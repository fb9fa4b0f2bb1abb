/*
 * Lets the user rate an order from 1 to 5, write up to 500 characters and attach 1 to 9 photos,
 * then uploads the photos and posts one evaluation per item in the order. onCreate reads the order
 * from the intent. initData then builds the photo grid, which starts with one empty "add" cell,
 * and initListener wires the rating faces, the grid taps and the character counter. A tap on
 * submit is checked by canAllow and then starts an UploadImagesTask. On success, the '|'-separated
 * result is split and handed to submit, which builds a form body for the presenter's
 * evaluateSubmit. The upload task is kept in a field so that back, destroy and cancelling the
 * dialog can all stop it.
 */
package com.quatavex.bz.mine;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.mine.adapter.CommentAdapter;
import com.quatavex.bz.mine.bean.EvaluateRuleBean;
import com.quatavex.bz.mine.bean.OrderBean;
import com.quatavex.bz.mine.contract.IMineContract;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.mine.viewmodle.MineViewModel;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.widget.photopick.PhotoPickActivity;
import com.quatavex.bz.widget.photopick.UploadImagesTask;
import com.quatavex.bz.widget.photopick.beans.ImgBean;
import com.quatavex.bz.widget.roundwidget.RoundLinearLayout;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseImmerseActivity implements Initable, INetRespones {
    /**
     * Extra key under which invoke stores the order. onCreate reads it back with
     * getSerializableExtra.
     */
    public static final String INTENT_ORDER = "intent_order";

    @BindView(R.id.ll_comment)
    RoundLinearLayout mLlComment;
    @BindView(R.id.tv_comment_1)
    TextView mTvComment1;
    @BindView(R.id.tv_comment_2)
    TextView mTvComment2;
    @BindView(R.id.tv_comment_3)
    TextView mTvComment3;
    @BindView(R.id.tv_comment_4)
    TextView mTvComment4;
    @BindView(R.id.tv_comment_5)
    TextView mTvComment5;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhotos;
    @BindView(R.id.tv_submit_comment)
    TextView mTvSubmitComment;
    @BindView(R.id.et_comment_content)
    EditText mEtCommentContent;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    private CommentAdapter mCommentAdapter;

    /**
     * Upper limit on attached photos. Once it is reached the add cell is left out, and below it
     * the picker is asked only for the remaining count.
     */
    private final int MAX_PIC_COUNT = 9;

    MineViewModel mMineViewModel;

    private String mSn;
    /**
     * Zero means no rating has been chosen, and canAllow rejects it. A face tap sets it to that
     * face's tag, 1 to 5.
     */
    private int mScore;
    EvaluateRuleBean mEvaluateRuleBean;

    /**
     * mImgBeanList is what the grid shows: the selected photos, followed by one empty-path add
     * cell while there are fewer than MAX_PIC_COUNT. mImgBeanSelectedList holds only the real
     * photos.
     */
    private List<ImgBean> mImgBeanList, mImgBeanSelectedList;

    private IMineContract.IMinePresenter mIMinePresenter;
    /**
     * Kept so that back, onDestroy or a cancelled loading dialog can cancel the running upload.
     */
    private UploadImagesTask mUploadImagesTask;

    private OrderBean.ListBean mListBean;

    /**
     * The order goes into the intent as a serializable extra, so it arrives as a deserialized
     * copy.
     */
    public static void invoke(Context context, OrderBean.ListBean listBean) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(INTENT_ORDER, listBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        mMineViewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        // The order may be null here. submit checks for that before building the request.
        mListBean = (OrderBean.ListBean) getIntent().getSerializableExtra(INTENT_ORDER);
        // initData must run before initListener, because the grid handlers use the two photo lists
        // that initData creates.
        initView();
        initData();
        initListener();
    }

    @Override
    protected int getBackgroundColor() {
        return mContext.getResources().getColor(R.color.color_F6F6F6);
    }


    @OnClick(R.id.tv_submit_comment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_comment:
                // The upload starts only after text, at least one photo and a rating have all been
                // given.
                if (canAllow()) {
                    showLoadingDialog("上传中，请稍等");
                    UploadImagesTask task = new UploadImagesTask(new UploadImagesTask.IUploadImagesCallBack() {
                        @Override
                        public void onUploadSuccess(String result) {
                            // The result is submitted only while isValid() returns true.
                            if (isValid()) {
                                // The pipe is escaped because split takes a regex. For example,
                                // "a.jpg|b.jpg" becomes ["a.jpg", "b.jpg"].
                                String[] array = result.split("\\|");
                                submit(array);
                            }
                        }

                        @Override
                        public void onUploadFailed() {
                            dissmissLoadingDialog();
                            ToastUtil.showToast(mContext, "上传失败，请重新上传");
                        }
                    });
                    // The task gets its own list object, so removing a photo during the upload
                    // does not change the list passed to execute.
                    List<ImgBean> imgBeans = new ArrayList<>();
                    imgBeans.addAll(mImgBeanSelectedList);
                    task.execute(imgBeans);
                    mUploadImagesTask = task;
                }
                break;
            default:
        }
    }

    @Override
    public IPresenter createPresenter() {
        // Created on first call and reused afterwards. submit sends nothing until this has set the
        // presenter.
        if (mIMinePresenter == null) {
            mIMinePresenter = new MinePresenterImpl(this);
        }
        return mIMinePresenter;
    }

    /**
     * Checks run in order: text, then photos, then rating. Only the first failing check shows its
     * toast. Text made only of spaces counts as not empty.
     */
    private boolean canAllow() {
        if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入评论内容!");
            return false;
        }
        if (mImgBeanSelectedList.size() < 1) {
            ToastUtil.showToast(mContext, "请上传至少1张图片!");
            return false;
        }

        if (mScore == 0) {
            ToastUtil.showToast(mContext, "请选择满意度!");
            return false;
        }
        return true;
    }


    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        setMiddleTitle("发布评价");
        mEtCommentContent.clearFocus();

        Intent intent = getIntent();
        if (intent != null) {
            mSn = intent.getStringExtra(PayOrderActivity.INTENT_SN);
        }

        mEvaluateRuleBean = EvaluateRuleBean.toBean();

        // A grid of four photo cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvPhotos.setLayoutManager(layoutManager);


        mImgBeanList = new ArrayList<>();
        mImgBeanSelectedList = new ArrayList<>();
        // The grid starts with only the add cell, so a new screen shows a single tile that opens
        // the picker.
        mImgBeanList.add(getAddBean());

        mCommentAdapter = new CommentAdapter(this);
        mRvPhotos.setAdapter(mCommentAdapter);
        mCommentAdapter.setNewData(mImgBeanList);

        // Starts the counter with the full remaining count, before any text is typed.
        mTvCommentCount.setText(mContext.getResources().getString(R.string.comment_word_limit, MAX_WORD_COUNT));
    }

    /**
     * Returns a bean whose path is never set. The grid handlers treat an empty path as the add
     * cell.
     */
    private ImgBean getAddBean() {
        ImgBean bean = new ImgBean();
        return bean;
    }

    /**
     * One listener is shared by all five faces. The tag of the tapped face becomes mScore, and
     * only the face whose tag matches gets its highlighted drawable. For example, tapping the
     * third face sets the score to 3, shows ic_good_1 on it and resets the other four.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Works only because initListener gives each face an Integer tag. A view without one
            // would fail on the unboxing cast.
            int tag = (int) v.getTag();
            mScore = tag;
            mTvComment1.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    tag == 1 ? mContext.getResources().getDrawable(R.drawable.ic_worse_1) : mContext.getResources().getDrawable(R.drawable.ic_worse));
            mTvComment2.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    tag == 2 ? mContext.getResources().getDrawable(R.drawable.ic_normal_1) : mContext.getResources().getDrawable(R.drawable.ic_normal));
            mTvComment3.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    tag == 3 ? mContext.getResources().getDrawable(R.drawable.ic_good_1) : mContext.getResources().getDrawable(R.drawable.ic_good));
            mTvComment4.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    tag == 4 ? mContext.getResources().getDrawable(R.drawable.ic_greate_1) : mContext.getResources().getDrawable(R.drawable.ic_greate));
            mTvComment5.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    tag == 5 ? mContext.getResources().getDrawable(R.drawable.ic_perfect_1) : mContext.getResources().getDrawable(R.drawable.ic_perfect));
        }
    };


    @Override
    public void initListener() {
        // Tags 1 to 5 follow the faces' order, from the worst icon to the best.
        mTvComment1.setOnClickListener(mOnClickListener);
        mTvComment1.setTag(1);
        mTvComment2.setOnClickListener(mOnClickListener);
        mTvComment2.setTag(2);
        mTvComment3.setOnClickListener(mOnClickListener);
        mTvComment3.setTag(3);
        mTvComment4.setOnClickListener(mOnClickListener);
        mTvComment4.setTag(4);
        mTvComment5.setOnClickListener(mOnClickListener);
        mTvComment5.setTag(5);

        mRvPhotos.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                ImgBean imgBean = (ImgBean) adapter.getItem(position);
                String imgPath = imgBean.imgPath;
                int selectedCount = mImgBeanSelectedList.size();
                // The picker opens only from the add cell and only while photos remain. With 6
                // selected, it asks for at most 3 more.
                if (TextUtils.isEmpty(imgPath) && selectedCount < MAX_PIC_COUNT) {
                    PhotoPickActivity.invokeForResult(CommentActivity.this, MAX_PIC_COUNT - selectedCount);
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                // A long press asks for confirmation before a photo is removed.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                final AlertDialog dialog = builder.setMessage("是否删除图片？").setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ImgBean imgBean = (ImgBean) adapter.getItem(position);
                                // A long press on the add cell does nothing, because its path is
                                // empty.
                                if (!TextUtils.isEmpty(imgBean.imgPath)) {
                                    if (imgBean != null) {
                                        mImgBeanList.remove(imgBean);
                                        mImgBeanSelectedList.remove(imgBean);
                                        // Equal sizes after removal mean no add cell was showing,
                                        // which happens at 9 photos, so one is appended. For
                                        // example, removing from 9 photos gives 8 and 8, and the
                                        // add cell comes back. Removing from 5 photos plus the add
                                        // cell gives 5 and 4, so nothing is added.
                                        if (mImgBeanList.size() == mImgBeanSelectedList.size()) {
                                            mImgBeanList.add(getAddBean());
                                        }
                                        mCommentAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }).create();
                dialog.show();
            }
        });

        // The length filter caps input at MAX_WORD_COUNT, so the remaining count computed below
        // never goes negative from typing.
        mEtCommentContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_WORD_COUNT)});
        mEtCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining characters: with 120 typed, the counter shows 500 - 120 = 380.
                int commentContentCount = MAX_WORD_COUNT - s.toString().length();
                String limitText = mContext.getString(R.string.comment_word_limit, commentContentCount);
                mTvCommentCount.setText(limitText);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 4 that carries data is handled. The picked
        // photos come in the "photolist" extra.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            List<ImgBean> list = (List<ImgBean>) data.getSerializableExtra("photolist");
            if (list != null && list.size() > 0) {
                // New picks are added to the existing ones, and the shown list is rebuilt from
                // them. For example, 3 existing photos plus 4 picked gives 7 photos, followed by
                // the add cell because 7 < 9.
                mImgBeanSelectedList.addAll(list);
                mImgBeanList.clear();
                mImgBeanList.addAll(mImgBeanSelectedList);
                if (mImgBeanSelectedList.size() < MAX_PIC_COUNT) {
                    mImgBeanList.add(getAddBean());
                }
                mCommentAdapter.setNewData(mImgBeanList);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling, destroying and then nulling the task means a later path such as onDestroy
        // finds null and skips the same cleanup.
        if (mUploadImagesTask != null) {
            mUploadImagesTask.cancel(true);
            mUploadImagesTask.destory();
            mUploadImagesTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUploadImagesTask != null) {
            mUploadImagesTask.cancel(true);
            mUploadImagesTask.destory();
            mUploadImagesTask = null;
        }
    }

    @Override
    protected void onLoadingDialogCancle() {
        super.onLoadingDialogCancle();
        if (mUploadImagesTask != null) {
            mUploadImagesTask.cancel(true);
            mUploadImagesTask.destory();
            mUploadImagesTask = null;
        }
    }

    /**
     * Builds the evaluation request from the uploaded picture addresses and sends it through the
     * presenter. Each early exit closes the loading dialog and, where there is one, shows a toast.
     */
    private void submit(String[] arr) {
        if (mIMinePresenter != null) {

            if (mListBean == null) {
                dissmissLoadingDialog();
                ToastUtil.showToast(mContext, "没有相关订单!");
                return;
            }

            List<OrderBean.GoodsListBean> list = mListBean.goods_list;

            if (list == null) {
                dissmissLoadingDialog();
                ToastUtil.showToast(mContext, "没有要评价的商品！");
                return;
            }

            String content = mEtCommentContent.getText().toString();

            if (arr != null) {
                int picSize = arr.length;
                // The picture addresses are collected once and shared by every item's entry.
                JSONArray picJSONArr = new JSONArray();
                for (int i = 0; i < picSize; i++) {
                    picJSONArr.put(arr[i]);
                }

                JSONArray commentArr = new JSONArray();
                // One JSON object per item in the order, each with the same text, rating and
                // pictures. An order with 2 items gives 2 entries.
                for (int i = 0; i < list.size(); i++) {
                    OrderBean.GoodsListBean goodsListBean = list.get(i);

                    JSONObject commentJson = new JSONObject();
                    try {
                        commentJson.put("order_detail_id", goodsListBean.order_detail_id);
                        commentJson.put("goods_id", goodsListBean.goods_id);
                        // Stored as the array's string form, so the field holds a JSON-encoded
                        // string, not a nested array.
                        commentJson.put("uploaded_pic_list", picJSONArr.toString());
                        commentJson.put("content", content);
                        commentJson.put("score", mScore);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    commentArr.put(commentJson);
                }

                // The whole list goes as one form field holding the JSON array's text, alongside
                // the fixed type "mall" and the order id.
                FormBody requestBody = new FormBody.Builder()
                        .add("goods_list", commentArr.toString())
                        .add("type", "mall")
                        .add("order_id", mListBean.order_id)
                        .build();

                mIMinePresenter.evaluateSubmit(requestBody);
            }
        } else {
            dissmissLoadingDialog();
        }
    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestType) {
        // The dialog is closed first, whatever the screen's state. RESULT_OK then tells the
        // calling screen that the evaluation was posted.
        dissmissLoadingDialog();
        if (isValid()) {
            ToastUtil.showToast(mContext, "晒单成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable, int requestType) {
        // Any failed request, of any request type, ends with the same retry toast.
        dissmissLoadingDialog();
        ToastUtil.showToast(mContext, "晒单失败，请重新提交");
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The limit shared by the input filter and the counter. As a final field with a constant
     * value, it is already set when initData and initListener use it, even though it is declared
     * last.
     */
    private final int MAX_WORD_COUNT = 500;
}
