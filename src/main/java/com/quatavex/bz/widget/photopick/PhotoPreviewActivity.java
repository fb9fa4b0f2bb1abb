/*
 * Shows images full screen in a swipeable pager, with a horizontal strip of the images currently
 * chosen and a toggle that chooses or unchooses the image on screen. It is started through
 * invokeForResult; when the all-images flag is set, the pager shows every image from
 * PhotoListFragment.getAllImages() except its first entry, and otherwise it shows only the passed
 * selection. onCreate must call initView before initData, because initData writes to the views.
 * The selection list and its ImgBean numbers are shared state: page changes, strip taps and toggle
 * clicks all update the selection, its numbers, the strip and the toggle together. Every exit,
 * whether back, the left button or the right button, returns RESULT_OK with the selection, the
 * origin flag and an isSend flag.
 */
package com.quatavex.bz.widget.photopick;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.utils.DensityUtils;
import com.quatavex.bz.widget.photopick.adapter.PhotoPreviewAdapter;
import com.quatavex.bz.widget.photopick.beans.ImgBean;
import com.quatavex.bz.widget.photopick.fragment.PhotoListFragment;
import com.quatavex.bz.widget.photopreview.CommPhotoPreviewView;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends BaseImmerseActivity implements Initable {

    public final static int REQUEST_TAKE_PHOTO_CODE = 20002;
    /**
     * Request code used by the two overloads that take none.
     */
    public final static int REQUEST_PHOTO_PREVIEW_CODE = 20001;
    public final static String PREVIEW_IMAGES = "previewImages";
    public final static String CURRENT_INDEX = "currentIndex";
    public final static String IS_ORIGIN = "isOrigin";
    public final static String MAX_COUNT = "maxCount";
    public final static String RIGHT_TITLE = "rightTitle";
    /**
     * Intent key for the flag that makes the pager show every image instead of only the selection.
     */
    public final static String IS_WITH_ALL_IMG = "isWithAllImg";
    private CommPhotoPreviewView vPickPhotoPreview;
    private RecyclerView rvPhotoPreview;
    private TextView tvIndex;
    private TextView tvRightTitle;
    private CheckBox cbOrigin;
    private View llPreviewBottom;

    private PhotoPreviewAdapter mPhotoPreviewAdapter;

    /**
     * Data source of the pager; a pager position is an index into this list.
     */
    private List<ImgBean> mAllImages;
    /**
     * The current selection, in the order the images were picked; each entry's num is its 1-based
     * place here, and this list is returned as the result.
     */
    private List<ImgBean> mPreviewImages;
    private int mCurrentIndex;
    /**
     * Initial state of the origin checkbox; the returned value is read back from the checkbox.
     */
    private boolean isOrigin;
    private int mMaxCount = 1;
    private String mRightTitle;

    /**
     * previewImages travels as a Serializable extra and may be null, in which case an empty
     * selection is used.
     */
    public static void invokeForResult(Activity activity, boolean isWithAllImg, ArrayList<ImgBean> previewImages, boolean isOrigin, int currentIndex, int maxCount, String rightTitle) {
        Intent intent = new Intent();
        intent.putExtra(IS_WITH_ALL_IMG, isWithAllImg);
        intent.putExtra(PREVIEW_IMAGES, previewImages);
        intent.putExtra(IS_ORIGIN, isOrigin);
        intent.putExtra(CURRENT_INDEX, currentIndex);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(RIGHT_TITLE, rightTitle);
        intent.setClass(activity, PhotoPreviewActivity.class);
        activity.startActivityForResult(intent, REQUEST_PHOTO_PREVIEW_CODE);
    }

    public static void invokeForResult(Fragment fragment, boolean isWithAllImg, ArrayList<ImgBean> previewImages, boolean isOrigin, int currentIndex, int maxCount, String rightTitle) {
        Intent intent = new Intent();
        intent.putExtra(IS_WITH_ALL_IMG, isWithAllImg);
        intent.putExtra(PREVIEW_IMAGES, previewImages);
        intent.putExtra(IS_ORIGIN, isOrigin);
        intent.putExtra(CURRENT_INDEX, currentIndex);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(RIGHT_TITLE, rightTitle);
        intent.setClass(fragment.getContext(), PhotoPreviewActivity.class);
        fragment.startActivityForResult(intent, REQUEST_PHOTO_PREVIEW_CODE);
    }

    /**
     * The only overload that lets the caller choose the request code.
     */
    public static void invokeForResult(Fragment fragment, boolean isWithAllImg, ArrayList<ImgBean> previewImages, boolean isOrigin, int currentIndex, int requestCode, int maxCount, String rightTitle) {
        Intent intent = new Intent();
        intent.putExtra(IS_WITH_ALL_IMG, isWithAllImg);
        intent.putExtra(PREVIEW_IMAGES, previewImages);
        intent.putExtra(IS_ORIGIN, isOrigin);
        intent.putExtra(CURRENT_INDEX, currentIndex);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(RIGHT_TITLE, rightTitle);
        intent.setClass(fragment.getContext(), PhotoPreviewActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview_layout);
        // Order matters: initView creates the views and adapter that initListener and initData
        // then use.
        initView();
        initListener();
        initData();
    }

    @Override
    public void initData() {
        setMiddleTitle("预览");
        Intent intent = getIntent();
        if (intent != null) {
            boolean isWithAllImg = intent.getBooleanExtra(IS_WITH_ALL_IMG, false);
            if (isWithAllImg) {
                List<ImgBean> imgBeenGroup = PhotoListFragment.getAllImages();
                if (imgBeenGroup != null && imgBeenGroup.size() > 0) {
                    // The copy lets the first entry be removed without changing the fragment's
                    // list; pager positions are therefore one lower than positions in that list.
                    mAllImages = new ArrayList<>();
                    mAllImages.addAll(imgBeenGroup);
                    //去除该文件夹name的数据
                    mAllImages.remove(0);
                }
            } else {
                mAllImages = null;
            }
            // Unchecked cast; the value is null when the caller passed no list.
            mPreviewImages = (List<ImgBean>) intent.getSerializableExtra(PREVIEW_IMAGES);
            isOrigin = intent.getBooleanExtra(IS_ORIGIN, false);
            mCurrentIndex = intent.getIntExtra(CURRENT_INDEX, 0);
            mMaxCount = intent.getIntExtra(MAX_COUNT, 1);
            mRightTitle = intent.getStringExtra(RIGHT_TITLE);
            // Nothing to show: close without touching the views.
            if (mAllImages == null && mPreviewImages == null) {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }
        // The right title is either the default send label or the caller's text, followed by the
        // count when something is selected; for example, three selected images give the label
        // followed by "(3)".
        if (mPreviewImages != null) {
            String rightTitle = "";
            if (mPreviewImages.size() > 0) {
                if (TextUtils.isEmpty(mRightTitle)) {
                    rightTitle = new StringBuilder(getString(R.string.photo_pick_pics_send)).append("(").append(mPreviewImages.size()).append(")").toString();
                } else {
                    rightTitle = new StringBuilder(mRightTitle).append("(").append(mPreviewImages.size()).append(")").toString();
                }
                tvRightTitle.setText(rightTitle);
            } else if (TextUtils.isEmpty(mRightTitle)) {
                rightTitle = getString(R.string.photo_pick_pics_send);
            } else {
                rightTitle = mRightTitle;
            }
            tvRightTitle.setText(rightTitle);
        } else {
            // A null selection becomes an empty list, so the later size, add and remove calls
            // work.
            mPreviewImages = new ArrayList<>();
        }
        cbOrigin.setChecked(isOrigin);
        // Without the all-images flag, the pager shows a copy of the selection, so at first a
        // pager index and a selection index point to the same image.
        if (mAllImages == null) {
            mAllImages = new ArrayList<>();
            mAllImages.addAll(mPreviewImages);
        }
        vPickPhotoPreview.setNewData(mAllImages);
        // mCurrentIndex must be a valid index into mAllImages, because recyleViewScrollToPosition
        // reads that element directly.
        vPickPhotoPreview.setCurrentItem(mCurrentIndex);
        // The strip is shown only while at least one image is selected.
        if (mPreviewImages == null || mPreviewImages.size() == 0) {
            rvPhotoPreview.setVisibility(View.GONE);
        } else {
            rvPhotoPreview.setVisibility(View.VISIBLE);
        }
        mPhotoPreviewAdapter.setNewData(mPreviewImages);
        recyleViewScrollToPosition(mCurrentIndex);
    }

    /**
     * Syncs the strip and the toggle with a pager position by matching paths: the matching
     * selection entry is marked selected and all others unselected, the strip scrolls to it, and
     * its num is shown. For example, paging to the image picked second sets the toggle to "2" and
     * selected; an image that is not chosen clears the toggle text.
     */
    private void recyleViewScrollToPosition(int position) {
        ImgBean imgBean = mAllImages.get(position);
        String curIndex = "";
        boolean isSelected = false;
        if (mPreviewImages != null) {
            int size = mPreviewImages.size();
            for (int i = 0; i < size; i++) {
                ImgBean imgPreviewBean = mPreviewImages.get(i);
                // Images are compared by path rather than by object, because the pager and the
                // selection may hold separate ImgBean instances for the same file.
                if (imgBean.getPath().equals(imgPreviewBean.getPath())) {
                    isSelected = true;
                    imgPreviewBean.setSelected(true);
                    rvPhotoPreview.scrollToPosition(i);
                    curIndex = String.valueOf(imgPreviewBean.getNum());
                } else {
                    imgPreviewBean.setSelected(false);
                }
            }
            //设置是否选中和index
            setBottomPhotoPreview(String.valueOf(curIndex), isSelected);
            // Redraws the strip so the changed selected flags appear.
            mPhotoPreviewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        vPickPhotoPreview = (CommPhotoPreviewView) findViewById(R.id.photo_pick_photo_preview);
        rvPhotoPreview = (RecyclerView) findViewById(R.id.rv_photo_preview);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        cbOrigin = (CheckBox) findViewById(R.id.cb_origin);
        llPreviewBottom = findViewById(R.id.ll_preview_bottom);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhotoPreview.setLayoutManager(layoutManager);
        rvPhotoPreview.addItemDecoration(new MyItemDecoration());

        mPhotoPreviewAdapter = new PhotoPreviewAdapter(this);
        rvPhotoPreview.setAdapter(mPhotoPreviewAdapter);

        // The custom right title view is placed on the toolbar; tvRightTitle inside it carries the
        // send label and count.
        View customRightTitle = LayoutInflater.from(mContext).inflate(R.layout.view_photo_pick_right_title, null);
        tvRightTitle = (TextView) customRightTitle.findViewById(R.id.tv_photo_pick_right_title);

        getCustomToolBar().setCustomRightTitle(customRightTitle);
        getCustomToolBar().setLeftTitleWithDrawable("", getResources().getDrawable(R.drawable.tool_bar_back_white_selector));
    }

    @Override
    public void initListener() {
        // The activity is the click listener; onClick handles only the toggle's id.
        tvIndex.setOnClickListener(this);
        vPickPhotoPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change re-syncs the toggle and the strip with the newly shown image.
                recyleViewScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //底部
        rvPhotoPreview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a strip item moves the pager to that image if it is found in mAllImages;
                // otherwise the tap does nothing.
                ImgBean imgBean = (ImgBean) adapter.getItem(position);
                if (mAllImages.contains(imgBean)) {
                    int pos = mAllImages.indexOf(imgBean);
                    mCurrentIndex = pos;
                    vPickPhotoPreview.setCurrentItem(mCurrentIndex);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar is hidden again on every resume.
        systemBar.setStatusBarVisiable(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_index) {
            // The toggle acts on whichever image the pager currently shows.
            int curItem = vPickPhotoPreview.getCurrentItem();
            ImgBean imgBean = mAllImages.get(curItem);
            // Adding is refused once the selection reaches mMaxCount, but unchoosing is always
            // allowed; for example, with a max of 9 and 9 chosen, only a selected toggle can
            // change.
            if (mPreviewImages.size() >= mMaxCount && !tvIndex.isSelected()) {
                String tip = getResources().getString(R.string.photo_pick_pics_max_count_tip, String.valueOf(mMaxCount));
                ToastUtil.showToast(mContext, tip, false);
                return;
            }
            // The toggle's selected state records whether the shown image is already chosen, as
            // set by recyleViewScrollToPosition or the branch below.
            if (tvIndex.isSelected()) {
                //反选
                resetSelectedImageNum(imgBean.getNum());
                // The renumbering call above runs first, while this image still has its num, so
                // the numbers stay contiguous before this image's num is cleared to 0.
                imgBean.setSelected(false);
                imgBean.setNum(0);
                mPreviewImages.remove(imgBean);
                if (mPreviewImages.size() == 0) {
                    //纯预览图
                    rvPhotoPreview.setVisibility(View.GONE);
                }
                setBottomPhotoPreview("", false);
            } else {
                //选中
                rvPhotoPreview.setVisibility(View.VISIBLE);
                // New picks go to the end, so num equals the new size; the third pick gets 3.
                mPreviewImages.add(imgBean);
                imgBean.setSelected(true);
                imgBean.setNum(mPreviewImages.size());
                setBottomPhotoPreview(String.valueOf(imgBean.getNum()), true);
            }
            // The right title count must follow every add or remove.
            setSendImgsCount();
            mPhotoPreviewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the toggle's text to the image's number, empty when it is not chosen, and its selected
     * state, which onClick reads.
     */
    private void setBottomPhotoPreview(String preNum, boolean isSelected) {
        tvIndex.setText(preNum);
        tvIndex.setSelected(isSelected);
    }

    /**
     * Rebuilds the right title from the selection size: the default send label, with the count in
     * parentheses when one or more images are chosen.
     */
    private void setSendImgsCount() {
        String rightTitle = "";
        if (mPreviewImages != null) {
            if (mPreviewImages.size() > 0) {
                rightTitle = new StringBuilder(getString(R.string.photo_pick_pics_send)).append("(").append(mPreviewImages.size()).append(")").toString();
                tvRightTitle.setText(rightTitle);
            } else {
                rightTitle = getString(R.string.photo_pick_pics_send);
            }
            tvRightTitle.setText(rightTitle);
        } else {
            mPreviewImages = new ArrayList<>();
        }
    }

    /**
     * 反选后更新数字
     */
    private void resetSelectedImageNum(int position) {
        // Every number greater than the removed one drops by one; removing num 2 from nums 1, 2
        // and 3 turns 3 into 2, while the removed entry itself keeps 2 until its caller clears it.
        if (mPreviewImages != null && mPreviewImages.size() >= 0) {
            int size = mPreviewImages.size();
            for (int i = 0; i < size; i++) {
                ImgBean imgBean = mPreviewImages.get(i);
                if (imgBean.getNum() > position) {
                    imgBean.setNum(imgBean.getNum() - 1);
                }
            }
        }
    }

    @Override
    public void onLeftClick() {
        // The back arrow and the back key both return the edited selection with isSend false, so
        // the caller can keep the changes without sending.
        setResultFinished(false);
    }

    @Override
    public void onBackPressed() {
        // super is not called; setResultFinished sets the result and finishes.
        setResultFinished(false);
    }

    /**
     * The cast holds because mPreviewImages is either an ArrayList created here or the list read
     * from the intent extra.
     */
    private void setResultFinished(boolean isSend) {
        Intent intent = new Intent();
        intent.putExtra(PREVIEW_IMAGES, (ArrayList<ImgBean>) mPreviewImages);
        intent.putExtra(IS_ORIGIN, cbOrigin.isChecked());
        // Plain key the caller reads to tell a send from a plain close.
        intent.putExtra("isSend", isSend);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMiddleClick() {

    }

    @Override
    public void onRightClick() {
        // Sending with nothing chosen sends the image on screen as the only selection, numbered 1.
        if (mPreviewImages.size() == 0) {
            int curItem = vPickPhotoPreview.getCurrentItem();
            ImgBean imgBean = mAllImages.get(curItem);
            imgBean.setNum(1);
            imgBean.setSelected(true);
            mPreviewImages.add(imgBean);
        }
        setResultFinished(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In all-images mode, mAllImages is this activity's own copy, so clearing it leaves the
        // fragment's list untouched.
        if (mAllImages != null) {
            mAllImages.clear();
            mAllImages = null;
        }
        if (mPreviewImages != null) {
            mPreviewImages.clear();
            mPreviewImages = null;
        }
    }

    /**
     * Gives each strip item a left gap of 12 dp, converted to pixels once when the decoration is
     * created.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {

        private int mItemPadding = (int) DensityUtils.dpx2px(12);


        public MyItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the left offset is set; the other sides keep the values left by super.
            outRect.left = mItemPadding;
        }
    }
}
