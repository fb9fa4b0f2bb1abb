/*
 * Hosts a photo-list fragment so the user can pick up to a maximum number of images, then hands
 * them back to the caller as an activity result. Callers start it through the invokeForResult
 * overloads, which put the max count and, optionally, a right-hand title into the intent. onCreate
 * reads those extras, then checks storage read and write permissions; only when both are held or
 * granted does showFragment add the list fragment. The fragment reports the choice through
 * onResult, which returns the list with RESULT_OK and finishes, while the back key is offered to
 * the fragment before the activity handles it.
 */
package com.quatavex.bz.widget.photopick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.widget.photopick.beans.ImgBean;
import com.quatavex.bz.widget.photopick.fragment.PhotoListFragment;
import com.dramero.commonlib.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickActivity extends BaseImmerseActivity implements PhotoListFragment.OnChoicePhotoListener {

    /**
     * Request code used by every overload that takes none, so the caller's onActivityResult should
     * compare against this value.
     */
    public final static int REQUEST_PHOTO_LIST_CODE = 0x04;
    /**
     * Result extra key under which onResult stores an ArrayList of ImgBean.
     */
    public final static String EXTRA_PHOTOLIST = "photolist";
    public final static String MAX_COUNT = "maxCount";
    public final static String RIGHT_TITLE = "rightTitle";

    /**
     * Created once in showFragment and null until storage permissions are held, which is why the
     * callbacks below check it before use.
     */
    private PhotoListFragment mPhotoListFragment;
    /** 权限请求码 */
    private final int REQUEST_EXTERNAL_STORAGE_CODE = 0x03;

    /**
     * 最大图片选择数量
     */
    private int mMaxCount = 1;
    /**
     * Optional label passed on to the fragment; it stays null when the chosen overload does not
     * set it.
     */
    private String mRightTitle;

    /**
     * Overload for a caller-chosen request code; no right title is put in the intent.
     */
    public static void invokeForResult(Activity activity, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void invokeForResult(Activity activity, int maxCount) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, REQUEST_PHOTO_LIST_CODE);
    }

    public static void invokeForResult(Activity activity, int maxCount, String rightTitle) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        intent.putExtra(MAX_COUNT, maxCount);
        intent.putExtra(RIGHT_TITLE, rightTitle);
        activity.startActivityForResult(intent, REQUEST_PHOTO_LIST_CODE);
    }

    /**
     * Starting from the fragment delivers the result to that fragment's onActivityResult.
     */
    public static void invokeForResult(Fragment fragment, int maxCount) {
        Intent intent = getIntent(fragment);
        intent.putExtra(MAX_COUNT, maxCount);
        fragment.startActivityForResult(intent, REQUEST_PHOTO_LIST_CODE);
    }

    @NonNull
    private static Intent getIntent(Fragment fragment) {
        // Uses the fragment's activity as the context, so the fragment must be attached when this
        // runs.
        return new Intent(fragment.getActivity(), PhotoPickActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pick);
        if (getIntent() != null) {
            // A missing extra falls back to 1, the same as the field's default.
            mMaxCount = getIntent().getIntExtra(MAX_COUNT, 1);
            mRightTitle = getIntent().getStringExtra(RIGHT_TITLE);
        }
        setToolBarVisibility(false);
        // Nothing is added to the screen until this permission check passes.
        requestPermissions();
    }

    private void showFragment() {
        // The null guard means repeated calls add the fragment only once.
        if (mPhotoListFragment == null) {
            mPhotoListFragment = new PhotoListFragment();
            mPhotoListFragment.setMaxCount(mMaxCount);
            mPhotoListFragment.setRightTitle(mRightTitle);
            mPhotoListFragment.setOnChoicePhotoListener(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_content, mPhotoListFragment);
            transaction.commit();
        }
    }

    /**
     * 执行读写SD卡任务
     */
    private void requestPermissions() {
        // Both storage permissions are required; if either is missing, requestSDPermission runs
        // and the granted and denied overrides below handle its outcome.
        if (AndPermission.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE")
                && AndPermission.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            showFragment();
        } else {
            requestSDPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the fragment only once it exists.
        if (mPhotoListFragment != null) {
            mPhotoListFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRequestSDPremissionGranted() {
        showFragment();
    }

    @Override
    protected void onRequestSDPermissionDenied() {
        // Without storage access the picker cannot run, so it closes; no setResult call is made,
        // so the caller receives RESULT_CANCELED.
        ToastUtil.showToast(this, R.string.photo_list_permissions_storage, true);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Let the photo list fragment consume the back key first
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // A true return from the fragment consumes the key and keeps the activity open; the
            // repeat-count check ignores auto-repeats from a held key.
            if (mPhotoListFragment != null && mPhotoListFragment.onBackPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResult(List<ImgBean> imgBeanList) {
        // Copying into a new ArrayList gives putExtra a Serializable list and turns a null input
        // into an empty one, so the caller always finds a list under EXTRA_PHOTOLIST.
        ArrayList<ImgBean> list = new ArrayList<>();
        if (imgBeanList != null) {
            list.addAll(imgBeanList);
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PHOTOLIST, list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
