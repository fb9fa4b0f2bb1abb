/*
 * Collects feedback made of a type chosen from a server-supplied list, text of up to 100
 * characters, a contact string and 1 to 9 photos, then uploads the photos and posts a form.
 * mImgBeanList drives the photo grid: it holds the same items as mImgBeanSelectedList, plus one
 * trailing add tile while fewer than 9 photos are chosen. The picker result, the long-click delete
 * and the upload all keep or read these two lists together. Submitting runs in two stages:
 * UploadImagesTask uploads the photos, and its success callback passes the pipe-separated paths to
 * submit, which posts through SettingViewModel and finishes the screen on a result of 1.
 */
package com.quatavex.bz.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.mine.PayOrderActivity;
import com.quatavex.bz.mine.adapter.CommentAdapter;
import com.quatavex.bz.mine.contract.IMineContract;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.setting.bean.FeedBackTypeBean;
import com.quatavex.bz.setting.dialog.AdviceDialog;
import com.quatavex.bz.widget.photopick.PhotoPickActivity;
import com.quatavex.bz.widget.photopick.UploadImagesTask;
import com.quatavex.bz.widget.photopick.beans.ImgBean;
import com.dramero.commonlib.utils.ActivityUtils;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：意见反馈
 */
public class AdviceActivity extends BaseImmerseActivity implements Initable, INetRespones {

    @BindView(R.id.rl_advice)
    RelativeLayout mRlAdvice;
    @BindView(R.id.et_comment_content)
    EditText mEtCommentContent;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhotos;
    @BindView(R.id.tv_submit_comment)
    SuperButton mTvSubmitComment;
    @BindView(R.id.tv_advice_value)
    TextView mTvAdviceValue;

    /**
     * Holds the running upload so that back, destroy and loading-dialog cancel can stop it; it is
     * null when no upload is active.
     */
    private UploadImagesTask mUploadImagesTask;
    private String mSn;
    /**
     * Items shown in the grid: the chosen photos, plus a trailing add tile while there are fewer
     * than MAX_PIC_COUNT of them.
     */
    private List<ImgBean> mImgBeanList;
    /**
     * Photos the user has actually picked, without the add tile; canAllow and the upload read this
     * list.
     */
    private List<ImgBean> mImgBeanSelectedList;
    private CommentAdapter mCommentAdapter;
    private final int MAX_PIC_COUNT = 9;
    private final int MAX_WORD_COUNT = 100;
    SettingViewModel mSettingViewModel;
    /**
     * Stays null until the feedback-type LiveData emits, and until then tapping the type row does
     * nothing.
     */
    private FeedBackTypeBean mFeedBackTypeBean;
    /**
     * The type the user picked in AdviceDialog; submit sends its id as type_id.
     */
    private FeedBackTypeBean.ListBean mMSelectedList;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, AdviceActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        // Binding must happen before initData and initListener, because both touch the annotated
        // view fields.
        ButterKnife.bind(this);

        // The ViewModel is fetched before initData, because initData calls getFeedBackType, which
        // observes this ViewModel.
        mSettingViewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
        initView();
        initData();
        initListener();
    }

    @Override
    protected int getBackgroundColor() {
        return mContext.getResources().getColor(R.color.color_F6F6F6);
    }


    @Override
    public void initData() {
        setMiddleTitle("意见反馈");
        mEtCommentContent.clearFocus();
        Intent intent = getIntent();
        if (intent != null) {
            mSn = intent.getStringExtra(PayOrderActivity.INTENT_SN);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvPhotos.setLayoutManager(gridLayoutManager);
        mImgBeanList = new ArrayList<>();
        mImgBeanSelectedList = new ArrayList<>();
        // The grid starts with only the add tile, so the user's first tap opens the photo picker.
        mImgBeanList.add(getAddBean());
        mCommentAdapter = new CommentAdapter(this);
        mRvPhotos.setAdapter(mCommentAdapter);
        mCommentAdapter.setNewData(mImgBeanList);

        // The initial counter uses a different string resource, comment_word_limit_2, with 0.
        // Every later update from the text watcher uses comment_word_limit with the remaining
        // count instead.
        mTvCommentCount.setText(mContext.getResources().getString(R.string.comment_word_limit_2, 0));

        //获取反馈类型列表
        getFeedBackType();
    }

    private void getFeedBackType() {
        // Each emission replaces mFeedBackTypeBean, including with null. The observer is tied to
        // this activity's lifecycle.
        mSettingViewModel.getFeedbackType().observe(this, new Observer<FeedBackTypeBean>() {
            @Override
            public void onChanged(@Nullable FeedBackTypeBean feedBackTypeBean) {
                mFeedBackTypeBean = feedBackTypeBean;
            }
        });
    }

    /**
     * Builds the add tile: a fresh ImgBean with no image path set. The click handlers rely on its
     * empty imgPath to tell it apart from a real photo.
     */
    private ImgBean getAddBean() {
        ImgBean imgBean = new ImgBean();
        return imgBean;
    }

    @Override
    public void initListener() {
        /**
         * 相册图片点击事件监听
         */
        mRvPhotos.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                String imgPath = ((ImgBean) adapter.getItem(position)).imgPath;
                int selectedPhotoSize = mImgBeanSelectedList.size();
                // Only the add tile has an empty path, so tapping a real photo does nothing. The
                // picker is allowed only the remaining slots: with 4 photos chosen it may return
                // up to 9 - 4 = 5.
                if (TextUtils.isEmpty(imgPath) && selectedPhotoSize < MAX_PIC_COUNT) {
                    PhotoPickActivity.invokeForResult(AdviceActivity.this, MAX_PIC_COUNT - selectedPhotoSize);
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                new AlertDialog.Builder(mContext).setMessage("是否删除图片？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ImgBean imgBean = (ImgBean) adapter.getItem(position);
                        String imgPath = imgBean.imgPath;
                        // A non-empty path is required, so the add tile can never be deleted.
                        if (!TextUtils.isEmpty(imgPath)) {
                            if (imgBean != null) {
                                mImgBeanList.remove(imgBean);
                                mImgBeanSelectedList.remove(imgBean);
                                // The two lists are the same size only when no add tile is shown,
                                // which happens once the grid was full. For example, deleting one
                                // of 9 photos leaves 8 in each list, so an add tile is appended
                                // and the grid shows 9 items.
                                if (mImgBeanList.size() == mImgBeanSelectedList.size()) {
                                    mImgBeanList.add(getAddBean());
                                }
                                mCommentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }).create().show();
            }
        });

        /**
         * 评论输入监听
         */
        mEtCommentContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_WORD_COUNT)});
        mEtCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.toString().length();
                // For example, 30 typed characters leave 100 - 30 = 70 as the remaining count
                // shown in the tip.
                int leavewords = MAX_WORD_COUNT - length;
                String tips = mContext.getString(R.string.comment_word_limit, leavewords);
                mTvCommentCount.setText(tips);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //照片选择返回
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<ImgBean> list = (List<ImgBean>) data.getSerializableExtra("photolist");
                if (list != null && list.size() > 0) {
                    mImgBeanSelectedList.addAll(list);
                    // The display list is rebuilt from the cumulative selection and gets an add
                    // tile only while under the limit. For example, 4 earlier photos plus 2
                    // returned gives 6 selected and 7 grid items.
                    mImgBeanList.clear();
                    mImgBeanList.addAll(mImgBeanSelectedList);
                    if (mImgBeanSelectedList.size() < MAX_PIC_COUNT) {
                        mImgBeanList.add(getAddBean());
                    }
                    mCommentAdapter.setNewData(mImgBeanList);
                }
            }

        }
    }

    /**
     * The checks run in a fixed order: type, content, contact, then at least one photo. The first
     * one that fails shows its own toast and stops submission.
     */
    private boolean canAllow() {
        // The type is judged by the label text, which is filled only from the AdviceDialog
        // callback that also sets mMSelectedList.
        if (TextUtils.isEmpty(mTvAdviceValue.getText().toString())) {
            ToastUtil.showToast(mContext, "请选择反馈类型！");
            return false;
        }
        if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入反馈的内容！");
            return false;
        }
        if (TextUtils.isEmpty(mEtContact.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入联系方式!");
            return false;
        }
        if (mImgBeanSelectedList.size() < 1) {
            ToastUtil.showToast(mContext, "请上传至少1张图片！");
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same teardown runs here, in onDestroy and in onLoadingDialogCancle. Setting the
        // field to null afterwards means a second call skips the cancel.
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

    @OnClick({R.id.rl_advice, R.id.tv_submit_comment})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            //反馈类型
            case R.id.rl_advice:
                if (mFeedBackTypeBean == null) return;
                AdviceDialog adviceDialog = new AdviceDialog(this);
                adviceDialog.setData(mFeedBackTypeBean.list);
                adviceDialog.setOnFeedBackCallBack(new AdviceDialog.OnFeedBackCallBack() {
                    @Override
                    public void onFeedBack(FeedBackTypeBean.ListBean listBean) {
                        mMSelectedList = listBean;
                        mTvAdviceValue.setText(mMSelectedList.type_name);
                    }
                });
                adviceDialog.show();
                break;
            //提交
            case R.id.tv_submit_comment:
                if (canAllow()) {
                    showLoadingDialog("上传中，请稍等", false);
                    // The callbacks can arrive after the user has left the screen, so success
                    // first checks isValid before submitting.
                    mUploadImagesTask = new UploadImagesTask(new UploadImagesTask.IUploadImagesCallBack() {
                        @Override
                        public void onUploadSuccess(String paths) {
                            if (isValid()) {
                                // The uploaded paths come back as one string joined by '|'. The
                                // pipe is escaped because split takes a regular expression, so
                                // "a|b" becomes ["a", "b"].
                                String[] pics = paths.split("\\|");
                                submit(pics);
                            }
                        }

                        @Override
                        public void onUploadFailed() {
                            dissmissLoadingDialog();
                            ToastUtil.showToast(mContext, "上传失败，请重新上传");
                        }
                    });
                    // The task gets a copy, so later changes to mImgBeanSelectedList do not alter
                    // the list being uploaded.
                    List<ImgBean> imgBeanList = new ArrayList<>();
                    imgBeanList.addAll(mImgBeanSelectedList);
                    mUploadImagesTask.execute(imgBeanList);
                }

                break;
        }
    }

    @Override
    public IPresenter createPresenter() {
        // The presenter is created on the first call and then reused on later calls.
        if (mIMinePresenter == null) {
            mIMinePresenter = new MinePresenterImpl(this);
        }
        return mIMinePresenter;
    }

    private IMineContract.IMinePresenter mIMinePresenter;

    private void submit(String[] pics) {
        if (mSettingViewModel == null) return;
        FormBody.Builder builder = new FormBody.Builder();//创建表单请求体
        String content = mEtCommentContent.getText().toString();
        String contact = mEtContact.getText().toString();
        builder.add("content", content);
        builder.add("information", contact);
        // type_id is added only when a type was picked; canAllow already demands a picked type
        // before an upload starts.
        if (mMSelectedList != null)
            builder.add("type_id", mMSelectedList.id);
        if (pics != null) {
            // Each path becomes its own object under the key "pic". For example, ["a", "b"] is
            // sent as pic_list = [{"pic":"a"},{"pic":"b"}].
            int picNum = pics.length;//构建图片信息
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < picNum; i++) {
                JSONObject object = new JSONObject();
                try {
                    object.put("pic", pics[i]);
                } catch (JSONException e) {
                }
                jsonArray.put(object);
            }
            String picStr = jsonArray.toString();
            builder.add("pic_list", picStr);
        }

        mSettingViewModel.submintFeedback(builder.build()).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The loading dialog opened before the upload is dismissed here whatever the
                // outcome.
                dissmissLoadingDialog();
                // Only a value of exactly 1 counts as success; null or any other number shows the
                // failure toast, and the screen stays open for another try.
                if (integer != null && integer == 1) {
                    ToastUtil.showToast(mContext, "谢谢您的反馈!");
                    // The activity finishes only if it is still alive, because the result can
                    // arrive after it has gone away.
                    if (ActivityUtils.validActivityLiving(mContext)) {
                        finish();
                    }
                } else {
                    ToastUtil.showToast(mContext, "反馈失败!");
                }
            }
        });
    }

    @Override
    public void onNetSuccess(Object data, Object type, int timespan) {
        dissmissLoadingDialog();
        if (isValid()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable resError, int type) {
        dissmissLoadingDialog();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View view) {

    }
}
