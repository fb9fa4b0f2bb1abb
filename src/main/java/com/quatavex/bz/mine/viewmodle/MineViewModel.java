/*
 * Requests the data for the "mine" screens from the server, one method per endpoint, and hands
 * each result to the UI as LiveData. Every method follows the same path. It creates a fresh
 * MutableLiveData and gets the mine service from ServiceFactory. It runs the request on the RxJava
 * io scheduler, switches back to the Android main thread, and posts either the parsed payload or
 * null. Each call starts its own request and returns its own LiveData, so a caller must observe
 * the object returned by that call; nothing is cached between calls. NetManager.init must already
 * have run so that ServiceFactory can supply the service.
 */
package com.quatavex.bz.mine.viewmodle;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.base.BaseViewModel;
import com.quatavex.bz.mine.bean.CommentPreviewBean;
import com.quatavex.bz.mine.bean.CommonFeatureBean;
import com.quatavex.bz.mine.bean.RechargeIndexBean;
import com.quatavex.bz.mine.bean.RechargeResultBean;
import com.quatavex.bz.mine.bean.UserInfoIndex;
import com.quatavex.bz.mine.bean.UserInfoV2;
import com.quatavex.bz.mine.bean.VipResult;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.FormBody;

/**
 * Declares no fields of its own; all request state lives in the LiveData objects the methods
 * return.
 */
public class MineViewModel extends BaseViewModel {

    /**
     * Loads the user profile from "api/user/info". Observers get the UserInfoV2 on success and
     * null on any failure, so they must null-check before use.
     */
    public LiveData<UserInfoV2> getUserInfoV2() {
        final MutableLiveData<UserInfoV2> liveData = new MutableLiveData<>();
        ServiceFactory.getMineService()
                      .getUserInfoV2("api/user/info")
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new WeiPaiObserver<UserInfoV2, Void>() {
                          @Override
                          public void _onSubscribe(Disposable d) {}

                          @Override
                          public void _onError(ExceptionHandle.ResponeThrowable e) {

                              // The error details in e are dropped; only null reaches the
                              // observer, so the UI cannot tell network, HTTP and server errors
                              // apart.
                              liveData.postValue(null);
                          }

                          @Override
                          public void _onSuccess(UserInfoV2 data, Void extData) {
                              // postValue queues the value for the main thread even though this
                              // callback already runs there; if several posts happen before
                              // delivery, only the last is dispatched.
                              liveData.postValue(data);
                          }
                      });

        return liveData;
    }

    /**
     * Fetches the index summary from "api/user/appindex", with the same contract as getUserInfoV2:
     * the payload on success, null on failure.
     */
    public LiveData<UserInfoIndex> getUserInfoIndex() {
        final MutableLiveData<UserInfoIndex> liveData = new MutableLiveData<>();
        ServiceFactory.getMineService()
                      .getUserInfoIndex("api/user/appindex")
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new WeiPaiObserver<UserInfoIndex, Void>() {
                          @Override
                          public void _onSubscribe(Disposable d) {}

                          @Override
                          public void _onError(ExceptionHandle.ResponeThrowable e) {

                              liveData.postValue(null);
                          }

                          @Override
                          public void _onSuccess(UserInfoIndex data, Void extData) {
                              liveData.postValue(data);
                          }
                      });
        return liveData;
    }

    /**
     * Fetches the feature list from "api/app/my". A failed request posts null, while a successful
     * one posts whatever list the response was parsed into.
     */
    public LiveData<List<CommonFeatureBean>> getCommonFeature() {
        final MutableLiveData<List<CommonFeatureBean>> liveData = new MutableLiveData<>();

        ServiceFactory.getMineService()
                      .getCommonFeature("api/app/my")
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new WeiPaiObserver<List<CommonFeatureBean>, Void>() {
                          @Override
                          public void _onSubscribe(Disposable d) {}

                          @Override
                          public void _onError(ExceptionHandle.ResponeThrowable e) {

                              liveData.postValue(null);
                          }

                          @Override
                          public void _onSuccess(List<CommonFeatureBean> data, Void extData) {
                              liveData.postValue(data);
                          }
                      });
        return liveData;
    }

    /**
     * Fetches points data from "api/integralmall/integralmall/index" as a plain BaseBean, so
     * callers read the generic payload themselves; null on failure.
     */
    public LiveData<BaseBean> getMyPoints() {
        final MutableLiveData<BaseBean> liveData = new MutableLiveData<>();

        ServiceFactory.getMineService()
                      .getMyPoints("api/integralmall/integralmall/index")
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                          @Override
                          public void _onSubscribe(Disposable d) {}

                          @Override
                          public void _onError(ExceptionHandle.ResponeThrowable e) {
                              liveData.postValue(null);
                          }

                          @Override
                          public void _onSuccess(BaseBean data, Void extData) {
                              liveData.postValue(data);
                          }
                      });

        return liveData;
    }

    /**
     * Fetches a comment preview for one order. type and order_id are forwarded to the service
     * unchanged; nothing here checks them for null or empty.
     */
    public LiveData<CommentPreviewBean> getCommentPreview(String type, String order_id) {

        final MutableLiveData<CommentPreviewBean> liveData = new MutableLiveData<>();

        ServiceFactory.getMineService()
                      .getCommentPreview("api/order/comment-preview", type, order_id)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new WeiPaiObserver<CommentPreviewBean, Void>() {
                          @Override
                          public void _onSubscribe(Disposable d) {}

                          @Override
                          public void _onError(ExceptionHandle.ResponeThrowable e) {
                              liveData.postValue(null);
                          }

                          @Override
                          public void _onSuccess(CommentPreviewBean data, Void extData) {
                              liveData.postValue(data);
                          }
                      });

        return liveData;
    }

    /**
     * Loads recharge page data for the given pid, which is forwarded unchanged; null is posted on
     * failure.
     */
    public LiveData<RechargeIndexBean> getRechargeIndex(String pid) {
        final MutableLiveData<RechargeIndexBean> liveData = new MutableLiveData<>();
        ServiceFactory.getMineService()
                      .getRechargeIndex("api/recharge/index", pid)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new WeiPaiObserver<RechargeIndexBean, Void>() {
                          @Override
                          public void _onSubscribe(Disposable d) {}

                          @Override
                          public void _onError(ExceptionHandle.ResponeThrowable e) {
                              liveData.postValue(null);
                          }

                          @Override
                          public void _onSuccess(RechargeIndexBean data, Void extData) {
                              liveData.postValue(data);
                          }
                      });


        return liveData;
    }

    /**
     * Loads the recharge options as a VipResult from "api/recharge/list"; null on failure.
     */
    public LiveData<VipResult> getRechargeList() {
        final MutableLiveData<VipResult> liveData = new MutableLiveData<>();
        ServiceFactory.getMineService()
                      .getRechargeList("api/recharge/list")
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new WeiPaiObserver<VipResult, Void>() {
                          @Override
                          public void _onSubscribe(Disposable d) {}

                          @Override
                          public void _onError(ExceptionHandle.ResponeThrowable e) {
                              liveData.postValue(null);
                          }

                          @Override
                          public void _onSuccess(VipResult data, Void extData) {
                              liveData.postValue(data);
                          }
                      });
        return liveData;
    }

    /**
     * Submits a recharge as a form body and routes the reply by pay_type. The form always carries
     * pay_price, send_price and the string payTypeValue; the int pay_type only picks which service
     * call parses the response. With pay_type 1 the reply is a raw String, wrapped into a new
     * RechargeResultBean as payAli. With pay_type 4 the server returns a RechargeResultBean
     * directly. Any other pay_type sends nothing, and the returned LiveData never gets a value.
     */
    public LiveData<RechargeResultBean> rechargeSubmit(String payPrice, String sendPrice,
                                                       String payTypeValue, int pay_type) {
        // The builder is filled before the branch so both routes send the same three fields; each
        // branch calls build() itself.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pay_price", payPrice);
        builder.add("send_price", sendPrice);
        builder.add("pay_type", payTypeValue);
        final MutableLiveData<RechargeResultBean> liveData = new MutableLiveData<>();

        // Example: pay_type 1 posts a bean whose payAli holds the server's response text and whose
        // payType is 1; the observer continues the flow from payAli.
        if (pay_type == 1) {
            ServiceFactory.getMineService()
                          .rechargeSubmitByAli("api/recharge/submit",
                                               builder.build())
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new WeiPaiObserver<String, Void>() {
                              @Override
                              public void _onSubscribe(Disposable d) {}

                              @Override
                              public void _onError(ExceptionHandle.ResponeThrowable e) {
                                  liveData.postValue(null);
                              }

                              @Override
                              public void _onSuccess(String data, Void extData) {
                                  // The String reply is not parsed here; it is stored as-is for
                                  // the caller to pass on.
                                  RechargeResultBean bean = new RechargeResultBean();
                                  bean.payAli = data;
                                  bean.payType = pay_type;
                                  liveData.postValue(bean);
                              }
                          });
        } else if (pay_type == 4) {
            ServiceFactory.getMineService()
                          .rechargeSubmit("api/recharge/submit",
                                          builder.build())
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new WeiPaiObserver<RechargeResultBean, Void>() {
                              @Override
                              public void _onSubscribe(Disposable d) {}

                              @Override
                              public void _onError(ExceptionHandle.ResponeThrowable e) {
                                  liveData.postValue(null);
                              }

                              @Override
                              public void _onSuccess(
                                      RechargeResultBean data, Void extData) {
                                  // Setting payType tells the observer which flow produced this
                                  // bean, while the server's other fields are kept as returned.
                                  data.payType = pay_type;
                                  liveData.postValue(data);
                              }
                          });
        }


        // Returned at once while the request is still running; the value arrives later on the main
        // thread.
        return liveData;
    }


}
