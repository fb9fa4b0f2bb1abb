/*
 * Wraps requests to a home-screen service in LiveData, so views can observe banners, navigation
 * tabs, coupons, goods lists, comments, QR codes, activities, adverts and other home data. Every
 * public method follows the same path. It makes a fresh MutableLiveData and asks
 * ServiceFactory.getHomeService() for an RxJava stream bound to a fixed relative endpoint. The
 * request runs on the io scheduler and its callbacks move to the Android main thread, where the
 * payload or a failure value is posted into the LiveData the method already returned. The class
 * keeps no fields of its own, so methods may be called in any order and each call starts its own
 * request. Failure is usually signalled by posting null; only getGoodsCoupon posts a BaseBean that
 * carries the error instead.
 */
package com.quatavex.bz.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;
import android.util.Log;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.base.BaseViewModel;
import com.quatavex.bz.goods.bean.GoodInfoBeanV2;
import com.quatavex.bz.goods.bean.GoodsQrCodeBean;
import com.quatavex.bz.goods.bean.HomeGoodsBean;
import com.quatavex.bz.goods.bean.HomeOrderListBean;
import com.quatavex.bz.goods.bean.MiaoShaBean;
import com.quatavex.bz.home.bean.GoodsCommentBeanV2;
import com.quatavex.bz.home.bean.GoodsCouponBean;
import com.quatavex.bz.home.bean.GoodsFormBody;
import com.quatavex.bz.home.bean.HomeActivityListBean;
import com.quatavex.bz.home.bean.HomeBannerV2;
import com.quatavex.bz.home.bean.HomeTabBean;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.FormBody;

/**
 * Each method returns a new LiveData rather than a cached one, so an observer attached to one
 * call's result never sees the result of a later call; to refresh, a caller must observe the
 * LiveData returned by the new call.
 */
public class HomeViewMode extends BaseViewModel {

    /**
     * Returns at once with a LiveData whose value stays unset until the banner request finishes;
     * observers then get the list, or null if the request failed.
     */
    public LiveData<List<HomeBannerV2>> getbanner() {
        final MutableLiveData<List<HomeBannerV2>> liveData = new MutableLiveData<>();
        // The endpoint path is passed as a string argument to the service method, so it is chosen
        // here and not by the service; subscribeOn puts the network work on the io pool and
        // observeOn brings the callbacks to the main thread.
        ServiceFactory.getHomeService().loadBannerList("api/banner/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<HomeBannerV2>, Void>() {

                    // The Disposable is not kept, so nothing in this class can cancel the request
                    // once it has started.
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        // Posting null lets the observer treat a missing value as failure; the
                        // error details in mResponeThrowable are dropped here, unlike in
                        // getGoodsCoupon.
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(List<HomeBannerV2> homeBannerV2s, Void aVoid) {
                        // postValue queues the value for the main thread, where active observers
                        // then receive it.
                        liveData.postValue(homeBannerV2s);
                    }
                });
        return liveData;
    }

    /**
     * Fetches coupon data for one goods id from the goods-coupon endpoint; the id is passed
     * straight through as an int, with no check on its range.
     */
    public LiveData<GoodsCouponBean> getGoodCoupon(int id) {
        final MutableLiveData<GoodsCouponBean> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadGoodsCoupon("api/default/goods-coupon",id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<GoodsCouponBean, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(GoodsCouponBean data, Void aVoid) {
                        liveData.postValue(data);
                    }
                });
        return liveData;
    }

    /**
     * Posts a GoodsCouponBean like getGoodCoupon does, but from the coupon-list endpoint and with
     * no id argument.
     */
    public LiveData<GoodsCouponBean> getGoodCouponList() {
        final MutableLiveData<GoodsCouponBean> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadGoodsCouponList("api/default/coupon-list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<GoodsCouponBean, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(GoodsCouponBean data, Void aVoid) {
                        liveData.postValue(data);
                    }
                });
        return liveData;
    }

    /**
     * Sends the coupon id to the receive endpoint; unlike the other methods it never posts null,
     * so observers must check the returned BaseBean's mResponeThrowable to tell a failure from a
     * success.
     */
    public LiveData<BaseBean> getGoodsCoupon(int id) {
        final MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().getGoodsCoupon("api/coupon/receive",id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        // A blank BaseBean carries the error to the observer; its other fields
                        // keep whatever defaults BaseBean gives them, so only mResponeThrowable is
                        // meaningful on this path.
                        BaseBean baseBean = new BaseBean();
                        baseBean.mResponeThrowable = mResponeThrowable;
                        liveData.postValue(baseBean);
                    }

                    @Override
                    public void _onSuccess(BaseBean baseBean, Void aVoid) {
                        liveData.postValue(baseBean);
                    }
                });
        return liveData;
    }

    /**
     * Shares the goods-coupon endpoint with getGoodCoupon but expects a BaseBean reply, and posts
     * null on failure rather than a bean that carries the error.
     */
    public LiveData<BaseBean> getGoodsDetailCoupon(int id) {
        final MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        // The id goes into the form body as a decimal string; for example, id 42 becomes the field
        // id=42.
        FormBody formBody = new FormBody.Builder().add("id", String.valueOf(id)).build();
        // The same id is also passed as a separate string argument, so the service receives it
        // both in the body and through that parameter.
        ServiceFactory.getHomeService().getGoodsDetailCoupon("api/default/goods-coupon", formBody,String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(BaseBean baseBean, Void aVoid) {
                        liveData.postValue(baseBean);
                    }
                });
        return liveData;
    }

    /**
     * Loads the navigation tabs; it is the only method here that logs, writing the error code and
     * message on failure and a short marker on success, under the tag Test1234.
     */
    public LiveData<List<HomeTabBean>> getTagList() {
        final MutableLiveData<List<HomeTabBean>> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadTabList("api/home-navigation/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<HomeTabBean>, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        Log.i("Test1234", "exception = " + mResponeThrowable.code + " msg = " + mResponeThrowable.getMsg());
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(List<HomeTabBean> homeTabBeans, Void aVoid) {
                        Log.i("Test1234", "_onSuccess ");
                        liveData.postValue(homeTabBeans);
                    }
                });
        return liveData;
    }

    /**
     * Builds the goods-list query from goodFormBody and adds only the fields that were set. String
     * fields count as unset when null or empty, and page, limit, sort and sort_type count as unset
     * when -1. For example, cat_id "5", page 1, limit 20, sort -1 and everything else empty gives
     * cat_id=5&page=1&limit=20. goodFormBody itself is read with no null check.
     */
    public LiveData<GoodInfoBeanV2> getGoodsList(GoodsFormBody goodFormBody) {
        FormBody.Builder builder = new FormBody.Builder();
        if (!TextUtils.isEmpty(goodFormBody.cat_id)) {
            builder.add("cat_id", goodFormBody.cat_id);
        }
        if (!TextUtils.isEmpty(goodFormBody.keyword)) {
            builder.add("keyword", goodFormBody.keyword);
        }
        // The key is sent exactly as mimi_price, matching the field name; renaming either side
        // changes what the server receives.
        if (!TextUtils.isEmpty(goodFormBody.mimi_price)) {
            builder.add("mimi_price", goodFormBody.mimi_price);
        }
        if (!TextUtils.isEmpty(goodFormBody.max_price)) {
            builder.add("max_price", goodFormBody.max_price);
        }
        if (!TextUtils.isEmpty(goodFormBody.goods_id)) {
            builder.add("goods_id", goodFormBody.goods_id);
        }
        // Zero is still sent, because only -1 means omit; page 0 yields page=0.
        if (goodFormBody.page != -1) {
            builder.add("page", String.valueOf(goodFormBody.page));
        }
        if (goodFormBody.limit != -1) {
            builder.add("limit", String.valueOf(goodFormBody.limit));
        }
        if (goodFormBody.sort != -1) {
            builder.add("sort", String.valueOf(goodFormBody.sort));
        }
        if (goodFormBody.sort_type != -1) {
            builder.add("sort_type", String.valueOf(goodFormBody.sort_type));
        }
        // good_sign is already a String, so String.valueOf returns the same text here.
        if (!TextUtils.isEmpty(goodFormBody.good_sign)) {
            builder.add("good_sign", String.valueOf(goodFormBody.good_sign));
        }

        // With every field unset the body is empty, and the request still goes out with no
        // filters.
        FormBody formBody = builder.build();
        final MutableLiveData<GoodInfoBeanV2> liveData = new MutableLiveData<>();
        // The built body is posted to the goods-list endpoint; a null post is the only failure
        // signal, so callers paging through results cannot see why a page failed.
        ServiceFactory.getHomeService().getGoodsList("api/default/goods-list", formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<GoodInfoBeanV2, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(GoodInfoBeanV2 goodInfoBeanV2, Void aVoid) {
                        liveData.postValue(goodInfoBeanV2);
                    }
                });
        return liveData;
    }

    /**
     * Fetches the activity list; on failure the LiveData gets null, and on success it gets the
     * list as the service delivered it.
     */
    public LiveData<List<HomeActivityListBean>> getActivityList() {
        final MutableLiveData<List<HomeActivityListBean>> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadActiveList("api/app/activelist")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<HomeActivityListBean>, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(List<HomeActivityListBean> liveBean, Void aVoid) {
                        liveData.postValue(liveBean);
                    }
                });
        return liveData;
    }

    /**
     * Loads the advertising list from the advertise endpoint and follows the same null-on-failure
     * rule as the other list methods.
     */
    public LiveData<List<AdvertiseBean>> getAdvertiseList() {
        final MutableLiveData<List<AdvertiseBean>> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadAdvertiseist("api/app/advertise")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<AdvertiseBean>, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(List<AdvertiseBean> advertiseBeans, Void aVoid) {
                        liveData.postValue(advertiseBeans);
                    }
                });
        return liveData;
    }

    /**
     * goodsId is passed as a String to the QR-code endpoint, unlike the int ids that the coupon
     * methods take.
     */
    public LiveData<GoodsQrCodeBean> getGoodsQRCode(String goodsId) {
        final MutableLiveData<GoodsQrCodeBean> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadGoodsQRCode("api/default/goods-qrcode",goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<GoodsQrCodeBean, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(GoodsQrCodeBean goodsQrCodeBean, Void aVoid) {
                        liveData.postValue(goodsQrCodeBean);
                    }
                });
        return liveData;
    }

    /**
     * Requests one page of comments for a goods item; goodsId, page and count go into the form
     * body and are also passed as separate arguments, so both copies come from the same values.
     */
    public LiveData<GoodsCommentBeanV2> getCommentList(String goodsId, int page, int count) {
        // String concatenation turns the ints into text; for example, page 2 and count 10 give
        // page=2&limit=10. Unlike getGoodsList, no field is left out here, so a -1 would be sent
        // as it is.
        FormBody formBody = new FormBody.Builder().add("goods_id", goodsId).add("page", "" + page).add("limit", "" + count).build();
        final MutableLiveData<GoodsCommentBeanV2> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadCommentList("api/default/comment-list",formBody,goodsId,page,count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<GoodsCommentBeanV2, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(GoodsCommentBeanV2 goodsCommentBeanV2, Void aVoid) {
                        liveData.postValue(goodsCommentBeanV2);
                    }
                });
        return liveData;
    }

    /**
     * Returns a MiaoShaBean from the appmiaoshalist endpoint, posted as a single object rather
     * than a list.
     */
    public LiveData<MiaoShaBean> getMsList() {
        final MutableLiveData<MiaoShaBean> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadMiaoShaList("api/app/appmiaoshalist")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<MiaoShaBean, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(MiaoShaBean data, Void aVoid) {
                        liveData.postValue(data);
                    }
                });
        return liveData;
    }

    /**
     * Takes no paging or filter arguments, unlike getGoodsList, so each call sends the same fixed
     * request to the appgoods-list endpoint.
     */
    public LiveData<HomeGoodsBean> loadHomeGoodsList() {
        final MutableLiveData<HomeGoodsBean> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadHomeGoodsList("api/default/appgoods-list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<HomeGoodsBean, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(HomeGoodsBean homeGoodsBean, Void aVoid) {
                        liveData.postValue(homeGoodsBean);
                    }
                });
        return liveData;
    }

    /**
     * Reads the indexsort endpoint into a HomeOrderListBean, and the reply is posted unchanged.
     */
    public LiveData<HomeOrderListBean> loadHomeOrderList() {
        final MutableLiveData<HomeOrderListBean> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadHomeOrderList("api/app/indexsort")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<HomeOrderListBean, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(HomeOrderListBean homeOrderListBean, Void aVoid) {
                        liveData.postValue(homeOrderListBean);
                    }
                });
        return liveData;
    }

    /**
     * The only method whose payload is a plain String; on failure it posts null, like most of the
     * others.
     */
    public LiveData<String> loadHomeRule() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        ServiceFactory.getHomeService().loadHomeRule("api/app/tiaozhuan")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<String, Void>() {

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable mResponeThrowable) {
                        liveData.postValue(null);
                    }

                    @Override
                    public void _onSuccess(String rule, Void aVoid) {
                        liveData.postValue(rule);
                    }
                });
        return liveData;
    }
}
