/*
 * Runs the home screen's network requests and hands each result or failure back to the view that
 * created the presenter. Each public method follows the same path: it gets a service from
 * ServiceFactory.getHomeService(), runs the request on the io scheduler and delivers callbacks on
 * the Android main thread. It adds the subscription's Disposable to the composite from
 * BasePresenter and passes success or error to mNetRespones, tagged with a
 * CommonConstants.REQUEST_ID value. The methods share only that callback field and the composite,
 * so they can be called in any order.
 */
package com.quatavex.bz.home.presenter;

import com.quatavex.bz.base.BasePresenter;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IView;
import com.quatavex.bz.category.bean.CategoryBean;
import com.quatavex.bz.category.bean.CategoryFirstBean;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.bean.AppListBean;
import com.quatavex.bz.goods.bean.GoodInfoBeanV2;
import com.quatavex.bz.goods.bean.GoodsCommentBean;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.bean.MiaoShaBean;
import com.quatavex.bz.home.bean.CityBean;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.home.bean.HomeResult;
import com.quatavex.bz.home.bean.SuperGroupBean;
import com.quatavex.bz.home.contract.HomeContract;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class HomePresenterImpl extends BasePresenter implements HomeContract.HomePresenter {

    /**
     * Set only in the constructor and never changed afterwards; it stays null when the view does
     * not implement INetRespones, which is why every callback below checks it before use.
     */
    private INetRespones mNetRespones;

    /**
     * The view goes to BasePresenter first; the cast happens only after the instanceof check, so a
     * view without INetRespones causes no ClassCastException but also never receives results or
     * errors.
     */
    public HomePresenterImpl(IView iView) {
        super(iView);
        if (iView instanceof INetRespones) {
            mNetRespones = (INetRespones) iView;
        }
    }

    @Override
    public void loadCategoryList(String id) {
        // The id is passed to the service unchanged and unchecked; subscribeOn(io) keeps the
        // request off the main thread, and observeOn(mainThread) lets the view callbacks touch UI
        // directly.
        ServiceFactory.getHomeService().loadCategoryList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<CategoryBean, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Holding the Disposable in the presenter's composite lets this in-flight
                        // request be disposed together with the presenter's other requests through
                        // that composite.
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(CategoryBean resp, Void body) {
                        // Without this check a view that is not an INetRespones would cause a
                        // NullPointerException on the main thread when the response arrives.
                        if (mNetRespones != null) {
                            // One onNetSuccess receives the results of every method here, so the
                            // REQUEST_ID tag is the only thing that tells the view which request
                            // this result belongs to.
                            mNetRespones.onNetSuccess(resp, body, CommonConstants.REQUEST_ID.LOADCATEGORYLIST);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        // Failures take the same tag as successes, so the view can match an error
                        // to the request that produced it.
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.LOADCATEGORYLIST);
                        }
                    }
                });
    }

    @Override
    public void loadMiaoShaList() {
        // Unlike most methods here, the argument sent to the service is a fixed string literal
        // rather than a caller parameter, so callers have no way to change it.
        ServiceFactory.getHomeService().loadMiaoShaList("api/app/appmiaoshalist")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<MiaoShaBean, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(MiaoShaBean resp, Void body) {
                        if (mNetRespones != null) {
                            // The tag is LOADMS, not a name built from the method name, so a view
                            // switching on request ids must match LOADMS to receive this result.
                            mNetRespones.onNetSuccess(resp, body, CommonConstants.REQUEST_ID.LOADMS);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.LOADMS);
                        }
                    }
                });
    }

    @Override
    public void loadSuperGroupList(String id, int page, int rows) {
        // page and rows go to the service exactly as given; nothing here rejects zero, negative or
        // out-of-range values.
        ServiceFactory.getHomeService().loadSuperGroupList(id, page, rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<SuperGroupBean, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(SuperGroupBean resp, Void body) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resp, body, CommonConstants.REQUEST_ID.LOADSUPERGROUPLIST);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            // Same error path as the other methods, tagged LOADSUPERGROUPLIST.
                            mNetRespones.onError(e,CommonConstants.REQUEST_ID.LOADSUPERGROUPLIST);
                        }
                    }
                });
    }

    @Override
    public void loadCityList(String code) {
        // The code goes to the service untouched, and the response is typed as a List of CityBean
        // rather than a wrapper bean.
        ServiceFactory.getHomeService()
                .loadCityList(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<CityBean>, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(List<CityBean> result, Void body) {
                        if(mNetRespones != null){
                            // body is typed Void, so it can only be null; it is still passed on to
                            // keep the shared onNetSuccess signature, and result may be an empty
                            // list that the view has to handle.
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.LOADCITYLIST);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e,CommonConstants.REQUEST_ID.LOADCITYLIST);
                        }
                    }
                });
    }

    @Override
    public void loadGoodsDetail(String id,int femaleFlag) {
        // id and femaleFlag are forwarded in that order; the service method's parameter order must
        // stay in step with this call.
        ServiceFactory.getHomeService()
                .loadGoodsDetail(id,femaleFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<GoodsDetailBeanV2, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(GoodsDetailBeanV2 result, Void body) {
                        // The result arrives as a GoodsDetailBeanV2 object, so the view must cast
                        // it to that type when it sees the LOADGOODSDETAIL tag.
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.LOADGOODSDETAIL);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.LOADGOODSDETAIL);
                        }
                    }
                });
    }

    @Override
    public void getBannerAndFuctionZone() {
        // Takes no arguments; the result is one HomeResult object, which the view receives under
        // the GETBANNERANDFUCTIONZONE tag.
        ServiceFactory.getHomeService().getBannerAndFuctionZone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<HomeResult, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(HomeResult result, Void body) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.GETBANNERANDFUCTIONZONE);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETBANNERANDFUCTIONZONE);
                        }
                    }
                });
    }

    @Override
    public void getTips() {
        // getTips, getRecommedGoods, getPeriodGoods and getLatestDeal all deliver a List of
        // GoodsInfoBean, so the view can only tell their results apart by tag.
        ServiceFactory.getHomeService().getTips()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<GoodsInfoBean>, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(List<GoodsInfoBean> result, Void body) {
                        // Delivered under GETTIPS; the view cannot tell it apart from the other
                        // GoodsInfoBean lists without this tag.
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.GETTIPS);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETTIPS);
                        }
                    }
                });
    }

    @Override
    public void getRecommedGoods(int page) {
        // The page number is the only input and is forwarded without bounds checking.
        ServiceFactory.getHomeService().getRecommedGoods(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<GoodsInfoBean>, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(List<GoodsInfoBean> result, Void body) {
                        if (mNetRespones != null) {
                            // Delivered under GETRECOMMEDGOODS; a repeated call for the next page
                            // arrives with the same tag, so the view must track which page it
                            // asked for.
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.GETRECOMMEDGOODS);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETRECOMMEDGOODS);
                        }
                    }
                });
    }

    @Override
    public void getPeriodGoods(int periodNow,int page,int rows) {
        // periodNow, page and rows are forwarded in this order to the service; nothing here
        // validates them.
        ServiceFactory.getHomeService()
                .getPeriodGoods(periodNow,page,rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<GoodsInfoBean>, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(List<GoodsInfoBean> result, Void body) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.GETPERIODGOODS);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETPERIODGOODS);
                        }
                    }
                });
    }

    @Override
    public void getLatestDeal(int page, int rows) {
        // page and rows pass through unchanged; the result shares its element type with the three
        // methods above.
        ServiceFactory.getHomeService().getLatestDeal(page,rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<GoodsInfoBean>, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(List<GoodsInfoBean> result, Void body) {
                        if (mNetRespones != null) {
                            // Tagged GETLATESTDEAL; the view must distinguish it from the other
                            // GoodsInfoBean lists by this value alone.
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.GETLATESTDEAL);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETLATESTDEAL);
                        }
                    }
                });
    }

    @Override
    public void getProductType() {
        // The result is a List of CategoryFirstBean, delivered under GETPRODUCTTYPE.
        ServiceFactory.getHomeService().getProductType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<CategoryFirstBean>, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(List<CategoryFirstBean> result, Void body) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.GETPRODUCTTYPE);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETPRODUCTTYPE);
                        }
                    }
                });
    }

    @Override
    public void getProductList(String productType, RequestBody body, int page, int per_size) {
        // The caller-built RequestBody is passed through as-is together with productType, page and
        // per_size; the presenter neither reads nor changes the body.
        ServiceFactory.getHomeService()
                .getProductList(productType,body,page,per_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<GoodInfoBeanV2, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    // This callback's body parameter shadows the method's RequestBody parameter of
                    // the same name, so inside it body refers to the Void value, not the request
                    // body.
                    @Override
                    public void _onSuccess(GoodInfoBeanV2 result, Void body) {
                        if (mNetRespones != null) {
                            // The body forwarded here is therefore the null Void value from the
                            // callback, not the RequestBody sent with the request.
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.GETPRODUCTLIST);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETPRODUCTLIST);
                        }
                    }
                });
    }

    @Override
    public void getHomeGoodsCommentList(int page, int per_size) {
        // Returns a List of GoodsCommentBean, the same type as getMyGoodsCommentList below, so the
        // view tells them apart by tag.
        ServiceFactory.getHomeService()
                .getHomeGoodsCommentList(page, per_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<GoodsCommentBean>, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(List<GoodsCommentBean> result, Void body) {
                        if (mNetRespones != null) {
                            // Tagged GETHOMEGOODSCOMMENTLIST; a view that mixes this up with
                            // GETMYGOODSCOMMENTLIST would show the wrong comment list.
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.GETHOMEGOODSCOMMENTLIST);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETHOMEGOODSCOMMENTLIST);
                        }
                    }
                });
    }

    @Override
    public void getMyGoodsCommentList(int page, int per_size) {
        // Same arguments and result type as getHomeGoodsCommentList, but it calls a different
        // service method and uses its own tag.
        ServiceFactory.getHomeService()
                .getMyGoodsCommentList(page, per_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<GoodsCommentBean>, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(List<GoodsCommentBean> result, Void body) {
                        if (mNetRespones != null) {
                            // Tagged GETMYGOODSCOMMENTLIST so the view can keep these results
                            // separate from the home comment list.
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.GETMYGOODSCOMMENTLIST);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMYGOODSCOMMENTLIST);
                        }
                    }
                });
    }

    @Override
    public void getAppList() {
        // As in loadMiaoShaList, the service receives a fixed string literal instead of a caller
        // argument, and the result is a List of AppListBean.
        ServiceFactory.getHomeService().getAppList("api/app/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<AppListBean>, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }

                    @Override
                    public void _onSuccess(List<AppListBean> result, Void body) {
                        if (mNetRespones != null) {
                            // Delivered under APPLIST; like every method here, nothing is
                            // delivered when the view is not an INetRespones.
                            mNetRespones.onNetSuccess(result,body, CommonConstants.REQUEST_ID.APPLIST);
                        }
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            // Errors for this request are tagged APPLIST, matching the success
                            // path.
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.APPLIST);
                        }
                    }
                });
    }
}
