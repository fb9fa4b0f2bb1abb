/*
 * Fetches the tag list for one category and gives the result back as LiveData. getCategoryTags
 * sends the category ID both as an argument and as the cat_id form field. It runs the request on
 * an IO thread and posts the bean on success or null on error, so observers have to treat null as
 * failure.
 */
package com.quatavex.bz.category;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.quatavex.bz.base.BaseViewModel;
import com.quatavex.bz.goods.bean.CategoryTagsBean;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;

public class CategoryViewModel extends BaseViewModel {

  public LiveData<CategoryTagsBean> getCategoryTags(String params) {

    FormBody.Builder builder = new FormBody.Builder();
    builder.add("cat_id", params);

    // A new LiveData is made for each call, so observers of an earlier call never see this result.
    final MutableLiveData<CategoryTagsBean> liveData = new MutableLiveData<>();
    ServiceFactory.getHomeService()
        .getCategoryTags("api/default/appgoods-list", params, builder.build())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new WeiPaiObserver<CategoryTagsBean, Void>() {
          @Override
          public void _onError(ExceptionHandle.ResponeThrowable e) {
            // Errors carry no detail to observers, only a null value.
            liveData.postValue(null);
          }

          @Override
          public void _onSuccess(CategoryTagsBean bean, Void extra) {
            liveData.postValue(bean);
          }

          @Override
          public void _onSubscribe(Disposable d) {

          }
        });
    return liveData;
  }
}
