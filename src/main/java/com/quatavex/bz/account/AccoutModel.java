/*
 * ViewModel wrapping the account network calls. Each method sends its request through
 * ServiceFactory's account service on an IO thread, observes the result on the main thread, and
 * reports it through LiveData. The district list is kept in the model after the first successful
 * fetch, so later calls post it again without a request. Enterprise submission and address saving
 * turn success and failure into codes the caller checks. The user index call only refreshes the
 * stored review state in AccountManager.
 */
package com.quatavex.bz.account;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.base.BaseViewModel;
import com.quatavex.bz.home.bean.HomeExamine;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;
import com.quatavex.bz.order.bean.AddressSaveBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class AccoutModel extends BaseViewModel {


    /**
     * Stays null until a fetch succeeds, and an error leaves it null, so the next getAddress call
     * sends the request again.
     */
    List<AddressBean> mAddressList;
    /**
     * A single LiveData reused by every getAddress call, so all callers observe the same stream,
     * and a cached repost reaches earlier observers too.
     */
    MutableLiveData<List<AddressBean>> mAddressLiveData = new MutableLiveData<>();


    public AccoutModel() {

    }

    public LiveData<List<AddressBean>> getAddress() {
        if (mAddressList != null) {
            // postValue hands the value to the main thread later, so observers get it after this
            // method has returned the LiveData.
            mAddressLiveData.postValue(mAddressList);
        } else {
            ServiceFactory.getAccountService().getAddress("api/default/district")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WeiPaiObserver<List<AddressBean>, Void>() {
                        @Override
                        public void _onSubscribe(Disposable d) {

                        }

                        @Override
                        public void _onSuccess(List<AddressBean> addressBeans, Void data) {
                            mAddressLiveData.postValue(addressBeans);
                            mAddressList = addressBeans;
                        }

                        @Override
                        public void _onError(ExceptionHandle.ResponeThrowable e) {
                            // Null tells observers the fetch failed; the cache is left empty.
                            mAddressLiveData.postValue(null);
                        }
                    });
        }

        return mAddressLiveData;
    }


    public LiveData<Integer> enterpriseSubmit(RequestBody body) {
        // Each submission gets its own LiveData, which receives 1 on success and 0 on any error;
        // the response body is not passed on.
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        ServiceFactory.getAccountService().enterpriseSubmit("api/passport/enterprise", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onSuccess(BaseBean enterpriseBean, Void data) {

                        liveData.postValue(1);
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {

                        liveData.postValue(0);
                    }
                });


        return liveData;

    }

    /**
     * Returns nothing. A successful response only updates the stored review state, which
     * AccountManager.getExamine and ApplyCompanyActivity read.
     */
    public void getUserIndex() {

        ServiceFactory.getAccountService().getUserIndex("api/user/index")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<HomeExamine, Void>() {


                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onSuccess(HomeExamine homeExamine, Void data) {
                        // The response or its user_info may be null; in that case the stored state
                        // keeps its previous value.
                        if (homeExamine != null) {
                            if (homeExamine.user_info != null) {
                                AccountManager.setExamine(homeExamine.user_info.is_examine);
                            }

                        }
                    }

                    // Errors are ignored, so the last stored review state stays in place.
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {

                    }
                });
    }

    public LiveData<AddressSaveBean> addAddress(RequestBody body) {

        MutableLiveData<AddressSaveBean> liveData = new MutableLiveData<>();
        ServiceFactory.getAccountService().addressSave("api/user/address-save", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onSuccess(BaseBean baseBean, Void data) {
                        // Success is reported as code 0 with no message; the server's body is
                        // discarded.
                        AddressSaveBean bean = new AddressSaveBean();
                        bean.code = 0;
                        liveData.postValue(bean);
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        AddressSaveBean bean = new AddressSaveBean();
                        // A failure carries the error handler's code and message so the caller can
                        // show the reason.
                        bean.code = e.code;
                        bean.msg = e.getMsg();
                        liveData.postValue(bean);
                    }
                });


        return liveData;
    }
}
