/*
 * Runs the order flow's network calls on behalf of one listener. Each method either forwards a
 * caller-built request or builds a form itself, then calls the order service. The call runs on the
 * IO scheduler and its result is delivered on the Android main thread. Every subscription is added
 * to the base presenter's composite disposable, so they can be cleared together. Each success and
 * each error goes to the stored INetRespones, tagged with a REQUEST_ID constant. The listener
 * tells the replies apart by that id, since they all arrive through the same two callbacks.
 */
package com.quatavex.bz.order.presenter;

import com.quatavex.bz.base.BasePresenter;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;
import com.quatavex.bz.order.bean.CabinetBean;
import com.quatavex.bz.order.bean.DeliveryTimeBean;
import com.quatavex.bz.order.bean.OrderPreviewBean;
import com.quatavex.bz.order.bean.OrderSubmitBean;
import com.quatavex.bz.order.bean.PayOrderBean;
import com.quatavex.bz.order.bean.SubmitJSBean;
import com.quatavex.bz.order.contract.IOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class OrderPresenterImpl extends BasePresenter<INetRespones> implements IOrderContract.IGoodsOrderPresenter {
    /**
     * This receives every result. It stays null if the constructor got null, and each callback
     * checks it first, so a missing listener just drops replies.
     */
    private INetRespones mNetRespones;


    /**
     * The parameter is already typed INetRespones, so the instanceof test is false only for null.
     * In effect it only keeps null out of the field. The same object is also handed to the base
     * presenter.
     */
    public OrderPresenterImpl(INetRespones context) {
        super(context);
        if (context instanceof INetRespones) {
            this.mNetRespones = context;
        }
    }

    @Override
    public void submitPreview(String url, RequestBody body) {
        // The caller's url and body are sent unchanged. The reply arrives as an OrderPreviewBean
        // under SUBMITPREVIEW.
        ServiceFactory.getOrderService().submitPreview(url, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<OrderPreviewBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        // Errors use the same request id as the success path, so the view can
                        // match a failure to the call that caused it.
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.SUBMITPREVIEW);
                        }
                    }

                    @Override
                    public void _onSuccess(OrderPreviewBean o, Void custom) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(o, custom, CommonConstants.REQUEST_ID.SUBMITPREVIEW);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Adding the disposable to the shared composite lets the base presenter
                        // cancel this request along with all the others.
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void loadCabinetList(String url, RequestBody body, boolean isSearch) {
        // The url and body are forwarded as given, and the reply is parsed as a CabinetBean.
        ServiceFactory.getOrderService().loadCabinetList(url, body).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new WeiPaiObserver<CabinetBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            // The error id does not depend on isSearch, so a failed search is also
                            // reported as LOADCABINETLIST.
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.LOADCABINETLIST);
                        }
                    }

                    @Override
                    public void _onSuccess(CabinetBean o, Void custom) {
                        if (mNetRespones != null) {
                            // isSearch only picks the success id. True reports
                            // LOADCABINETSEARCHLIST and false reports LOADCABINETLIST, so the view
                            // can tell a search result from a plain listing.
                            if (isSearch) {
                                mNetRespones.onNetSuccess(o, custom, CommonConstants.REQUEST_ID.LOADCABINETSEARCHLIST);
                            } else {
                                mNetRespones.onNetSuccess(o, custom, CommonConstants.REQUEST_ID.LOADCABINETLIST);
                            }
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void loadCommonCabinetList(String url) {
        // Although the parameter is named url, it is sent as the form field locations, and the
        // endpoint path is fixed below. OkHttp's form builder throws on a null value, so the
        // caller must pass a non-null string.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("locations", url);
        FormBody body = builder.build();

        ServiceFactory.getOrderService().loadCommonCabinetList("api/cabinet/common-use-list", body).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new WeiPaiObserver<CabinetBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.CABINET_COMMON_USE_LIST);
                        }
                    }

                    @Override
                    public void _onSuccess(CabinetBean o, Void custom) {
                        if (mNetRespones != null) {
                            // The reply is a CabinetBean like the full list's, but it is tagged
                            // CABINET_COMMON_USE_LIST so it is kept apart from both of the other
                            // cabinet ids.
                            mNetRespones.onNetSuccess(o, custom, CommonConstants.REQUEST_ID.CABINET_COMMON_USE_LIST);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void submitOrder(String url, RequestBody body) {
        // The url and body are forwarded unchanged, and the reply is an OrderSubmitBean reported
        // under SUBMITORDER.
        ServiceFactory.getOrderService().submitOrder(url, body).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new WeiPaiObserver<OrderSubmitBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.SUBMITORDER);
                        }
                    }

                    @Override
                    public void _onSuccess(OrderSubmitBean o, Void custom) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(o, custom, CommonConstants.REQUEST_ID.SUBMITORDER);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void payOrder(int paytype, String orderNo, String tbOrWX) {
        // paytype selects the payment route: 1 fetches Alipay data and 4 fetches WeChat data. Any
        // other value sends no request, and no callback ever fires.
        if (paytype ==1){//支付宝支付
            // The path is fixed. orderNo and tbOrWX are handed to the service as separate
            // arguments.
            ServiceFactory.getOrderService().payOrderByTB("api/order/ali-pay-data", orderNo, tbOrWX).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new WeiPaiObserver<String, Void>() {
                        @Override
                        public void _onError(ExceptionHandle.ResponeThrowable e) {
                            if (mNetRespones != null) {
                                mNetRespones.onError(e, CommonConstants.REQUEST_ID.PAYORDER);
                            }
                        }

                        @Override
                        public void _onSuccess(String o, Void aVoid) {
                            if (mNetRespones != null) {
                                // This route's reply is a bare string. It is wrapped as
                                // signContent in a new PayOrderBean, so both routes hand the
                                // listener the same type under PAYORDER.
                                PayOrderBean payOrderBean =new PayOrderBean();
                                payOrderBean.signContent =o;
                                mNetRespones.onNetSuccess(payOrderBean, aVoid, CommonConstants.REQUEST_ID.PAYORDER);
                            }
                        }

                        @Override
                        public void _onSubscribe(Disposable d) {
                            getCompositeDisposable().add(d);
                        }
                    });

        }else if(paytype ==4){//微信支付
            // The WeChat route already returns a PayOrderBean, so it is passed through without
            // wrapping.
            ServiceFactory.getOrderService().payOrderByWX("api/order/wx-pay-data", orderNo, tbOrWX).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new WeiPaiObserver<PayOrderBean, Void>() {
                        @Override
                        public void _onError(ExceptionHandle.ResponeThrowable e) {
                            if (mNetRespones != null) {
                                // Both payment routes report errors under PAYORDER, so the
                                // listener cannot tell from the id which route failed.
                                mNetRespones.onError(e, CommonConstants.REQUEST_ID.PAYORDER);
                            }
                        }

                        @Override
                        public void _onSuccess(PayOrderBean o, Void custom) {
                            if (mNetRespones != null) {
                                mNetRespones.onNetSuccess(o, custom, CommonConstants.REQUEST_ID.PAYORDER);
                            }
                        }

                        @Override
                        public void _onSubscribe(Disposable d) {
                            getCompositeDisposable().add(d);
                        }
                    });
        }
    }

    /*加载是否有配送时间*/
    @Override
    public void getDeliveryTime() {
        // The path is fixed and there is no request body. The reply is a DeliveryTimeBean reported
        // under DELIVERYTIME.
        ServiceFactory.getOrderService().deliveryTime("api/delivery-time/list").
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new WeiPaiObserver<DeliveryTimeBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.DELIVERYTIME);
                        }
                    }

                    @Override
                    public void _onSuccess(DeliveryTimeBean o, Void custom) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(o, custom, CommonConstants.REQUEST_ID.DELIVERYTIME);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /*加载微信支付信息*/
    @Override
    public void payData(String url, String orderNo) {
        // This uses the same fixed path as payOrder's WeChat branch. The caller's url is passed as
        // the service's second argument, not as the path. Results come back under PAYDATA instead
        // of PAYORDER, so the two calls stay distinguishable.
        ServiceFactory.getOrderService().payData("api/order/wx-pay-data", url, orderNo).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WeiPaiObserver<PayOrderBean, Void>() {
            @Override
            public void _onError(ExceptionHandle.ResponeThrowable e) {
                if (mNetRespones != null) {
                    mNetRespones.onError(e, CommonConstants.REQUEST_ID.PAYDATA);
                }
            }

            @Override
            public void _onSuccess(PayOrderBean o, Void custom) {
                if (mNetRespones != null) {
                    mNetRespones.onNetSuccess(o, custom, CommonConstants.REQUEST_ID.PAYDATA);
                }
            }

            @Override
            public void _onSubscribe(Disposable d) {
                getCompositeDisposable().add(d);
            }
        });
    }

    /*修改金额*/
    @Override
    public void submitJs(int useMoney, int useIntegral, String forehead, String foreheadIntegral, String cabinetId, String totalPrice,String userCouponId) {
        // The two ints become decimal strings, so useMoney 0 is sent as "0" and 15 as "15". The
        // five string arguments are added as given. OkHttp throws on a null form value, so each of
        // them must be non-null.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("use_money", String.valueOf(useMoney));
        builder.add("use_integral", String.valueOf(useIntegral));
        builder.add("forehead", forehead);
        builder.add("forehead_integral", foreheadIntegral);
        builder.add("cabinet_id", cabinetId);
        builder.add("total_price", totalPrice);
        builder.add("user_coupon_id",userCouponId);
        FormBody body = builder.build();
        // The endpoint path is fixed. The reply is a SubmitJSBean reported under SUBMITJS.
        ServiceFactory.getOrderService().submitJs("api/order/submitjs", body).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new WeiPaiObserver<SubmitJSBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.SUBMITJS);
                        }
                    }

                    @Override
                    public void _onSuccess(SubmitJSBean o, Void custom) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(o, custom, CommonConstants.REQUEST_ID.SUBMITJS);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Like every other request here, this one joins the shared composite so
                        // that clearing it stops the request from reaching the listener.
                        getCompositeDisposable().add(d);
                    }
                });
    }
}
