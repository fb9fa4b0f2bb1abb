/*
 * Every public method follows one pattern: build one IGoodsService observable and pass it with its
 * request id to request. request does the threading and delivery, so the view's callbacks run on
 * the Android main thread. It also adds each subscription to the presenter's composite disposable
 * as soon as it starts. Outcomes reach the view only when the view given to the constructor
 * implements INetRespones.
 */
package com.quatavex.bz.goods.presenter;

import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BasePresenter;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IView;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.contract.IGoodsContract;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;
import com.dramero.commonlib.http.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for goods (IGoodsService). Each request reports once, via onNetSuccess or onError,
 * under its CommonConstants.REQUEST_ID. Paged calls take (limit, page) in the service's order.
 */
public class GoodsPresenterImpl extends BasePresenter implements IGoodsContract.IGoodsPresenter {

    /**
     * Null when the constructor's view does not implement INetRespones; replies and errors are
     * then dropped without notice.
     */
    private INetRespones mNetRespones;

    public GoodsPresenterImpl(IView iView) {
        super(iView);
        if (iView instanceof INetRespones) {
            mNetRespones = (INetRespones) iView;
        }
    }

    /**
     * The current token from AccountManager is read at call time and sent along with the period
     * id.
     */
    @Override
    public void getProductDetail(String goodId, String periodId) {
        // flag 的取值未知，传 null 即不带该参数
        request(ServiceFactory.getGoodsService().getProductDetail(periodId, AccountManager.getToken(), null),
                CommonConstants.REQUEST_ID.GETPRODUCTDETAIL);
    }

    @Override
    public void getHistoryTrend(String productId) {
        request(ServiceFactory.getGoodsService().getHistoryTrend(productId), CommonConstants.REQUEST_ID.GETHISTORYTREND);
    }

    @Override
    public void getPastDealList(String productId, int limit, int page) {
        request(ServiceFactory.getGoodsService().getPastDealList(productId, limit, page), CommonConstants.REQUEST_ID.GETPASTDEALLIST);
    }

    @Override
    public void postNewestBid(String periodId) {
        request(ServiceFactory.getGoodsService().postNewestBid(periodId), CommonConstants.REQUEST_ID.POSTNEWESTBID);
    }

    @Override
    public void getGoodsNextPeriod(String productId) {
        request(ServiceFactory.getGoodsService().getGoodsNextPeriod(productId), CommonConstants.REQUEST_ID.GETGOODSNEXTPERIOD);
    }

    @Override
    public void postBiding(String periodId, int price) {
        request(ServiceFactory.getGoodsService().postBiding(periodId, price), CommonConstants.REQUEST_ID.POSTBIDING);
    }

    @Override
    public void getCollectGoods(String id) {
        request(ServiceFactory.getGoodsService().getCollectGoods(id), CommonConstants.REQUEST_ID.GETCOLLECTGOODS);
    }

    @Override
    public void getDealRecord(String periodId, int limit, int page) {
        request(ServiceFactory.getGoodsService().getDealRecord(periodId, limit, page), CommonConstants.REQUEST_ID.GETDEALRECORD);
    }

    @Override
    public void cancleVisitDetail(String periodId) {
        request(ServiceFactory.getGoodsService().cancleVisitDetail(periodId), CommonConstants.REQUEST_ID.CANCLEVISITDETAIL);
    }

    @Override
    public void getDealRule() {
        request(ServiceFactory.getGoodsService().getDealRule(), CommonConstants.REQUEST_ID.GETDEALRULE);
    }

    @Override
    public void getBidAutoInfo(String periodId) {
        request(ServiceFactory.getGoodsService().getBidAutoInfo(periodId), CommonConstants.REQUEST_ID.GETBIDAUTOINFO);
    }

    @Override
    public void getGoodsCommentList(String productId, int limit, int page) {
        request(ServiceFactory.getGoodsService().getGoodsCommentList(productId, limit, page), CommonConstants.REQUEST_ID.GETGOODSCOMMENTLIST);
    }

    @Override
    public void getGoodsCommentDetail(String id) {
        request(ServiceFactory.getGoodsService().getGoodsCommentDetail(id), CommonConstants.REQUEST_ID.GETGOODSCOMMENTDETAIL);
    }

    /**
     * Generic over the reply payload T, which reaches the view as a plain Object. The second
     * Result type is Void, so the body passed on as extra can only be null.
     */
    private <T> void request(Observable<Result<T, Void>> observable, final int requestId) {
        // subscribeOn moves the network work to the io scheduler, and observeOn brings the
        // callbacks back to the main thread so views can be updated directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<T, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Collecting the disposable means all calls still in flight can be
                        // disposed together through getCompositeDisposable().
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(T result, Void body) {
                        if (mNetRespones != null) {
                            // requestId is captured from request's argument, so each callback
                            // reports the id of its own call.
                            mNetRespones.onNetSuccess(result, body, requestId);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, requestId);
                        }
                    }
                });
    }
}
