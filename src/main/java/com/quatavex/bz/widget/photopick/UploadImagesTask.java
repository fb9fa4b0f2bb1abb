/*
 * Uploads picked images one at a time on a background thread, blocking on each request, and joins
 * the returned URLs in input order. doInBackground yields null on any failure or cancellation and
 * the joined string otherwise. onPostExecute routes that result to the failure or success
 * callback, unless destory has cleared the callback.
 */
package com.quatavex.bz.widget.photopick;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.dramero.commonlib.http.Result;
import com.quatavex.bz.mine.bean.EvaluateImgBean;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.widget.photopick.beans.ImgBean;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 按顺序逐张上传图片（r=api/default/upload-image，part 名 image），
 * 全部成功后回调服务端返回的地址，用 '|' 连接、顺序与输入一致；任一张失败即回调 onUploadFailed。
 */
public class UploadImagesTask extends AsyncTask<List<ImgBean>, Void, String> {
    private IUploadImagesCallBack mCallBack;

    public UploadImagesTask(IUploadImagesCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    protected String doInBackground(List<ImgBean>... lists) {
        StringBuilder paths = new StringBuilder();
        try {
            // Only the first list passed to execute is read.
            for (ImgBean bean : lists[0]) {
                // Checked before each upload, so a cancel stops the remaining images but not one
                // already in flight.
                if (isCancelled()) {
                    return null;
                }
                File file = new File(bean.getPath());
                MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file));
                Result<EvaluateImgBean, Void> result = ServiceFactory.getMineService()
                        .uploadImage("api/default/upload-image", Collections.singletonList(part)).blockingFirst();
                // A non-zero code, missing data or an empty url fails the whole batch, and URLs
                // already gathered are dropped.
                if (result.getCode() != 0 || result.getData() == null || TextUtils.isEmpty(result.getData().url)) {
                    return null;
                }
                // The separator goes only between entries, so URLs a and b give a|b. An empty
                // input list succeeds with an empty string.
                if (paths.length() > 0) {
                    paths.append('|');
                }
                paths.append(result.getData().url);
            }
        } catch (RuntimeException e) {
            // 网络/解析错误，或图片为空（未选择）
            return null;
        }
        return paths.toString();
    }

    @Override
    protected void onPostExecute(String paths) {
        if (mCallBack == null) {
            return;
        }
        if (paths == null) {
            mCallBack.onUploadFailed();
        } else {
            mCallBack.onUploadSuccess(paths);
        }
    }

    /**
     * 不再回调（页面销毁时与 cancel 一起调用）
     */
    public void destory() {
        mCallBack = null;
    }

    public interface IUploadImagesCallBack {
        void onUploadSuccess(String paths);

        void onUploadFailed();
    }
}
