/*
 * Exposes search data to the UI as LiveData. getHotSearchWord starts one request per call and
 * returns a new LiveData at once, which holds no value until that request finishes.
 */
package com.quatavex.bz.search;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.quatavex.bz.base.BaseViewModel;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;
import com.quatavex.bz.search.bean.SearchResult;
import com.quatavex.bz.search.bean.SearchWord;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchViewModel extends BaseViewModel {


    public LiveData<SearchWord> getHotSearchWord() {
        // Each call creates its own LiveData and request, so observers of an earlier call's result
        // never see a later call's data.
        final MutableLiveData<SearchWord> liveData = new MutableLiveData<>();
        // The route string selects the hot-search operation on the shared index.php endpoint. The
        // request runs on the io scheduler and its callbacks run on the main thread.
        ServiceFactory.getSearchService().getHotSearchWord("api/hot-search/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<SearchWord, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        // A failure is published as null, so observers must read null as "no hot
                        // words" rather than wait for a value.
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(SearchWord bean, Void aVoid) {
                        liveData.postValue(bean);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {

                    }
                });

        return liveData;
    }

    /**
     * 联想词
     */
    public LiveData<List<SearchWord>> getSearchThink(String key) {
        return null;
    }

    /**
     * 搜索结果
     */
    public LiveData<List<SearchResult>> search(String key) {
        return null;
    }
}
