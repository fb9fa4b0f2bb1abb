/*
 * Helper, owned by an Activity or a Fragment, that launches the system camera to write a photo to
 * a given file path and returns that path to its owner. takePhoto stores the path and checks
 * camera and storage permissions through AndPermission; it requests them if any is missing, and
 * otherwise, or once they are granted, openCamera builds an image-capture intent whose output URI
 * points at the file. The owner must forward its onActivityResult here; on success the album is
 * updated and the owner, the fragment if one was given and otherwise the activity, is cast to
 * OnPhotoResultListener and given the path. Because mPath holds the path from request to result,
 * only one capture is tracked at a time.
 */
package com.quatavex.bz.widget.photopick;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.quatavex.bz.R;
import com.dramero.commonlib.utils.ImageUtils;
import com.dramero.commonlib.utils.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

public class TakePhotoModel {

    /**
     * Always set; with the fragment constructor it is the fragment's activity, which is used for
     * permissions, resources and toasts.
     */
    private Activity mActivity;
    /**
     * When non-null, the camera is started from the fragment, so the result reaches the fragment,
     * and the fragment is the listener that gets called back.
     */
    private Fragment mFragment;
    /**
     * 权限提示
     */
    private String mPermissionDenyTip;

    /**
     * 照相权限请求
     */
    private final int REQUEST_CAMERA_PERMISSONS_CODE = 10000;
    /**
     * 照相请求code
     */
    private final int REQUEST_CAMERA_CODE = 10001;
    /**
     * 照片路径
     */
    private String mPath;

    /**
     * Assigned only in onActivityResult, from whichever owner launched the camera.
     */
    private OnPhotoResultListener onPhotoResultListener;

    /**
     * The deny message defaults to the take_photo_tip string; setPermissionDenyTip replaces it.
     */
    public TakePhotoModel(Activity activity) {
        mActivity = activity;
        mPermissionDenyTip = mActivity.getResources().getString(R.string.take_photo_tip);

    }

    public TakePhotoModel(Fragment fragment) {
        mFragment = fragment;
        // The fragment must be attached; otherwise getActivity returns null and the next line
        // throws.
        mActivity = mFragment.getActivity();
        mPermissionDenyTip = mActivity.getResources().getString(R.string.take_photo_tip);
    }

    /**
     * 请求拍照权限
     */
    private void requestPermissions(String path) {
        // The path is saved before the asynchronous request so the granted callback can open the
        // camera with it.
        mPath = path;
        // If any one of the three permissions is missing, all three are requested together.
        if (!AndPermission.hasPermissions(mActivity, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            AndPermission.with(mActivity)
                    .runtime()
                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            onPermissionsGranted();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            onPermissionsDenied();
                        }
                    })
                    .start();
        } else {
            openCamera(path);
        }
    }

    public void takePhoto(String path) {
        // Public entry point; it goes through the permission check before any capture.
        requestPermissions(path);
    }

    public void setPermissionDenyTip(String permissionDenyTip) {
        mPermissionDenyTip = permissionDenyTip;
    }

    /**
     * 拍照
     */
    public void openCamera(String path) {
        File fileDir = new File(path);
        Uri fileUri;
        // Up to API 23 a file URI is passed; newer versions need a FileProvider content URI,
        // because exposing file URIs to other apps throws there, and the authority must match a
        // provider declared in the manifest.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            fileUri = Uri.fromFile(fileDir);
        } else {
            fileUri = FileProvider.getUriForFile(mActivity, "com.yushan.weipai.FileProvider", fileDir);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The camera app needs write access to the URI; from Lollipop the platform moves
        // EXTRA_OUTPUT into ClipData itself, while on API 16 to 20 the URI is attached as ClipData
        // by hand so the grant flag covers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ClipData clipData = ClipData.newUri(mActivity.getContentResolver(), "com.quatavex.bz" + System.currentTimeMillis(), fileUri);
            intent.setClipData(clipData);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // Failures, for example when no camera app exists, are shown to the user as a toast.
        try {
            // The call is made on the fragment when present so the result reaches its
            // onActivityResult.
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, REQUEST_CAMERA_CODE);
            } else {
                mActivity.startActivityForResult(intent, REQUEST_CAMERA_CODE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtil.showToast(mActivity, "无法打开相机", true);
        }
    }

    /**
     * 权限同意
     */
    public void onPermissionsGranted() {
        // Uses the path saved before the asynchronous permission request.
        openCamera(mPath);
    }

    public void onPermissionsDenied() {
        ToastUtil.showToast(mActivity, mPermissionDenyTip, true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the camera request code is handled; a cancel or any other
        // code is ignored.
        if (requestCode == REQUEST_CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            //更新照相相册
            ImageUtils.updateAlbum(mActivity, mPath);
            try {
                if (mFragment != null) {
                    // The owner must implement OnPhotoResultListener; if it does not, the
                    // ClassCastException is caught and printed and no callback happens.
                    onPhotoResultListener = (OnPhotoResultListener) mFragment;
                } else {
                    onPhotoResultListener = (OnPhotoResultListener) mActivity;
                }
                if (onPhotoResultListener != null) {
                    onPhotoResultListener.onCameraResult(mPath);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing; the outcome of the request above arrives through the AndPermission onGranted
     * and onDenied actions.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    /**
     * 拍照结果回调
     */
    public interface OnPhotoResultListener {
        /**
         * Receives the same path that was passed to takePhoto, once the camera returns RESULT_OK.
         */
        void onCameraResult(String photoPath);
    }
}
