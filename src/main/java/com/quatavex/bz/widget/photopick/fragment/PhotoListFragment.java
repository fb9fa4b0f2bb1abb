/*
 * Loads every image from MediaStore and groups them into an all-images list plus per-folder lists
 * that share the same bean objects, then shows one folder in a four-column grid. Selection state
 * lives on the beans and in mSelected in pick order, so marking a bean shows in every folder that
 * holds it. The current folder is also published through the static sAllImages for the preview
 * screen. The preview's results come back through onActivityResult, which rebuilds the selection
 * by path. send hands a copy of the selection to the listener.
 */
package com.quatavex.bz.widget.photopick.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dramero.commonlib.utils.ToastUtil;
import com.quatavex.bz.R;
import com.quatavex.bz.base.AppFragment;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.widget.photopick.PhotoPreviewActivity;
import com.quatavex.bz.widget.photopick.beans.ImgBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册图片网格（MediaStore）。点图片进入大图预览，点右上角序号选中/取消，最多 mMaxCount 张；
 * 点标题切换文件夹。选择结果经 OnChoicePhotoListener.onResult 返回。
 */
public class PhotoListFragment extends AppFragment implements Initable {
    private static final String ALL_FOLDER = "所有图片";
    /** 当前文件夹：第 0 项只存文件夹名（PhotoPreviewActivity 取用时去掉），其后是图片 */
    private static List<ImgBean> sAllImages;

    /**
     * Insertion-ordered: the all-images entry comes first, then folders in the order their first
     * image appears in the newest-first query results.
     */
    private final Map<String, List<ImgBean>> mFolders = new LinkedHashMap<>();
    /**
     * Selected beans in pick order; position i holds the bean numbered i + 1.
     */
    private final List<ImgBean> mSelected = new ArrayList<>();
    /**
     * Defaults to a single pick.
     */
    private int mMaxCount = 1;
    private String mRightTitle;
    /**
     * A flag returned by the preview screen and passed back to it on the next preview.
     */
    private boolean mIsOrigin;
    private OnChoicePhotoListener mOnChoicePhotoListener;
    private PhotoAdapter mAdapter;
    private RecyclerView mRvPhotos;
    private TextView mTvTitle;
    private TextView mTvSend;
    private ListView mLvFolders;

    public static List<ImgBean> getAllImages() {
        return sAllImages;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    public void setRightTitle(String rightTitle) {
        mRightTitle = rightTitle;
    }

    public void setOnChoicePhotoListener(OnChoicePhotoListener listener) {
        mOnChoicePhotoListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_photo_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvPhotos = view.findViewById(R.id.rv_photo_list);
        mTvTitle = view.findViewById(R.id.tv_photo_list_title);
        mTvSend = view.findViewById(R.id.tv_photo_list_send);
        mLvFolders = view.findViewById(R.id.lv_photo_folders);
        view.findViewById(R.id.tv_photo_list_back).setOnClickListener(this);
        initView();
        initListener();
        // Order matters: initView must create the adapter before initData calls showFolder, which
        // feeds it.
        initData();
    }

    @Override
    public void initView() {
        mRvPhotos.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new PhotoAdapter();
        mRvPhotos.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mTvTitle.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mLvFolders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showFolder((String) parent.getItemAtPosition(position));
            }
        });
    }

    @Override
    public void initData() {
        List<ImgBean> all = new ArrayList<>();
        mFolders.clear();
        mFolders.put(ALL_FOLDER, all);
        // Sorted newest first by date added. In the projection, index 0 is the file path and index
        // 1 the folder name, and both are read by position below.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImgBean bean = new ImgBean();
                bean.imgPath = cursor.getString(0);
                // The same bean goes into the all-images list and into its folder list, so
                // selecting it in one view shows in the other.
                all.add(bean);
                List<ImgBean> folder = mFolders.get(cursor.getString(1));
                if (folder == null) {
                    folder = new ArrayList<>();
                    mFolders.put(cursor.getString(1), folder);
                }
                folder.add(bean);
            }
            cursor.close();
        }
        mLvFolders.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1,
                new ArrayList<>(mFolders.keySet())));
        showFolder(ALL_FOLDER);
        updateSendTitle();
    }

    private void showFolder(String name) {
        // A pseudo-bean whose path holds the folder name is placed first in sAllImages.
        ImgBean folderName = new ImgBean();
        folderName.imgPath = name;
        sAllImages = new ArrayList<>();
        sAllImages.add(folderName);
        sAllImages.addAll(mFolders.get(name));
        mTvTitle.setText(name);
        mLvFolders.setVisibility(View.GONE);
        // The adapter gets a copy, so it never modifies the folder list itself.
        mAdapter.setNewData(new ArrayList<>(mFolders.get(name)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_photo_list_back) {
            getActivity().finish();
        } else if (id == R.id.tv_photo_list_title) {
            // Tapping the title toggles the folder list; picking a folder hides it again in
            // showFolder.
            mLvFolders.setVisibility(mLvFolders.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_photo_list_send) {
            send();
        } else if (id == R.id.tv_photo_item_num) {
            toggle((ImgBean) v.getTag());
        } else if (id == R.id.fl_photo_item) {
            // The index is the tapped bean's position in the displayed folder. The selection is
            // passed as a copy, and the preview returns its own copies.
            PhotoPreviewActivity.invokeForResult(this, true, new ArrayList<>(mSelected), mIsOrigin,
                    mAdapter.getData().indexOf(v.getTag()), mMaxCount, mRightTitle);
        }
    }

    private void toggle(ImgBean bean) {
        if (bean.isSelected()) {
            // remove matches by path through ImgBean.equals.
            mSelected.remove(bean);
            bean.setSelected(false);
            bean.setNum(0);
            // 其余序号保持连续：1,2,3 去掉 2 后 3 变为 2
            for (int i = 0; i < mSelected.size(); i++) {
                mSelected.get(i).setNum(i + 1);
            }
        } else if (mSelected.size() >= mMaxCount) {
            ToastUtil.showToast(mContext, getString(R.string.photo_pick_pics_max_count_tip, String.valueOf(mMaxCount)), false);
            return;
        } else {
            mSelected.add(bean);
            bean.setSelected(true);
            // The new pick is numbered by the new size, so with 2 already picked it becomes 3.
            bean.setNum(mSelected.size());
        }
        // The whole list is redrawn because removing one pick can renumber others anywhere in the
        // grid.
        mAdapter.notifyDataSetChanged();
        updateSendTitle();
    }

    private void updateSendTitle() {
        String title = TextUtils.isEmpty(mRightTitle) ? getString(R.string.photo_pick_pics_send) : mRightTitle;
        // The count is shown only when something is picked, for example the title followed by (3)
        // for three picks.
        mTvSend.setText(mSelected.isEmpty() ? title : title + "(" + mSelected.size() + ")");
    }

    private void send() {
        // Nothing is sent with an empty selection or no listener.
        if (!mSelected.isEmpty() && mOnChoicePhotoListener != null) {
            // A copy, so the receiver cannot change this fragment's selection.
            mOnChoicePhotoListener.onResult(new ArrayList<>(mSelected));
        }
    }

    /**
     * 预览页返回其中的选择（已复制），按路径对回本页图片并重排序号；isSend 时直接返回结果。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PhotoPreviewActivity.REQUEST_PHOTO_PREVIEW_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<ImgBean> previewImages = (List<ImgBean>) data.getSerializableExtra(PhotoPreviewActivity.PREVIEW_IMAGES);
        mIsOrigin = data.getBooleanExtra(PhotoPreviewActivity.IS_ORIGIN, false);
        // Clearing this list covers every loaded image, since all folder lists hold beans from it.
        List<ImgBean> all = mFolders.get(ALL_FOLDER);
        for (ImgBean bean : all) {
            bean.setSelected(false);
            bean.setNum(0);
        }
        mSelected.clear();
        if (previewImages != null) {
            for (ImgBean preview : previewImages) {
                int index = all.indexOf(preview);
                // A path not found among the loaded images keeps the returned copy, so it is still
                // selected and sent.
                ImgBean bean = index >= 0 ? all.get(index) : preview;
                mSelected.add(bean);
                bean.setSelected(true);
                // Numbers follow the order in which the preview returned the images.
                bean.setNum(mSelected.size());
            }
        }
        mAdapter.notifyDataSetChanged();
        updateSendTitle();
        // The selection is applied before sending, so the listener receives the preview's choice.
        if (data.getBooleanExtra("isSend", false)) {
            send();
        }
    }

    /**
     * 文件夹列表打开时返回键先关闭它
     */
    public boolean onBackPressed() {
        if (mLvFolders != null && mLvFolders.getVisibility() == View.VISIBLE) {
            mLvFolders.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the static list releases the images when this fragment is destroyed.
        sAllImages = null;
    }

    public interface OnChoicePhotoListener {
        void onResult(List<ImgBean> imgBeanList);
    }

    private class PhotoAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {

        PhotoAdapter() {
            super(R.layout.widget_photo_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImgBean item) {
            TextView tvNum = helper.getView(R.id.tv_photo_item_num);
            // Unselected items show an empty label, and setSelected drives the label's
            // selected-state look.
            tvNum.setText(item.isSelected() ? String.valueOf(item.getNum()) : "");
            tvNum.setSelected(item.isSelected());
            // The tags carry the bean to onClick: the number label toggles selection and the item
            // opens the preview.
            tvNum.setTag(item);
            tvNum.setOnClickListener(PhotoListFragment.this);
            helper.itemView.setTag(item);
            helper.itemView.setOnClickListener(PhotoListFragment.this);
            Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_photo_item));
        }
    }
}
