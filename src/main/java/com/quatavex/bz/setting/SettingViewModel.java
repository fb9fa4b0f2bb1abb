/*
 * Wraps three network calls on the mine service used by the settings screens: image upload,
 * feedback type list and feedback submission. Each method creates a new MutableLiveData, starts
 * the request on the io scheduler with results observed on the main thread, and returns the
 * LiveData at once, before any result arrives. Failures become sentinel values rather than
 * exceptions: null for the two object results, and 0 for submission against 1 on success.
 */
package com.quatavex.bz.setting;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.base.BaseViewModel;
import com.quatavex.bz.mine.bean.EvaluateImgBean;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;
import com.quatavex.bz.setting.bean.FeedBackTypeBean;
import com.quatavex.bz.widget.photopick.beans.ImgBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingViewModel extends BaseViewModel {
	public LiveData<BaseBean> uploadImage(List<ImgBean> list) {
		// Each ImgBean path becomes one "image" form part named after the file and typed
		// image/png. The list must not be empty, because OkHttp's multipart builder refuses to
		// build with no parts.
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (int i = 0; i < list.size(); i++) {
			String path = list.get(i).getPath();
			File file = new File(path);
			RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
			builder.addFormDataPart("image", file.getName(), body);
		}
		// Only the parts are passed to the service; the built body itself is discarded once its
		// parts are taken.
		List<MultipartBody.Part> parts = builder.build().parts();
		MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
		ServiceFactory.getMineService().uploadImage("api/default/upload-image", parts)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new WeiPaiObserver<EvaluateImgBean, Void>() {
					@Override
					public void _onError(ExceptionHandle.ResponeThrowable responeThrowable) {
						// Null marks a failed upload, so observers must check for null before
						// reading the bean.
						liveData.postValue(null);
					}

					@Override
					public void _onSuccess(EvaluateImgBean evaluateImgBean, Void aVoid) {
						// The EvaluateImgBean is delivered through the LiveData typed as BaseBean,
						// so observers cast it to read upload-specific fields.
						liveData.postValue(evaluateImgBean);
					}

					@Override
					public void _onSubscribe(Disposable disposable) {

					}
				});
		return liveData;
	}


	public LiveData<FeedBackTypeBean> getFeedbackType() {
		MutableLiveData<FeedBackTypeBean> liveData = new MutableLiveData<>();
		ServiceFactory.getMineService().getFeedbackType("api/feedback/feedback-type-list")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new WeiPaiObserver<FeedBackTypeBean, Void>() {
					@Override
					public void _onError(ExceptionHandle.ResponeThrowable responeThrowable) {
						// Null marks a failed load, in the same way as the upload.
						liveData.postValue(null);
					}

					@Override
					public void _onSuccess(FeedBackTypeBean feedBackTypeBean, Void aVoid) {
						liveData.postValue(feedBackTypeBean);
					}

					@Override
					public void _onSubscribe(Disposable disposable) {

					}
				});
		return liveData;
	}

	public LiveData<Integer> submintFeedback(RequestBody body) {
		MutableLiveData<Integer> liveData = new MutableLiveData<>();
		ServiceFactory.getMineService().submitFeedback("api/feedback/submit", body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new WeiPaiObserver<BaseBean, Void>() {
					@Override
					public void _onError(ExceptionHandle.ResponeThrowable responeThrowable) {
						// Submission reports 0 on any error and 1 on success; the response body is
						// not passed on.
						liveData.postValue(0);
					}

					@Override
					public void _onSuccess(BaseBean baseBean, Void aVoid) {
						liveData.postValue(1);
					}

					@Override
					public void _onSubscribe(Disposable disposable) {

					}
				});
		return liveData;
	}

}
