/*
 * Sends each view request as an RxJava call on the service returned by
 * ServiceFactory.getMineService(). The call runs on the IO scheduler and its result is delivered
 * on the Android main thread. Every result or error is forwarded to the view through INetRespones
 * together with a CommonConstants.REQUEST_ID constant, so a single view callback can tell requests
 * apart. Apart from the view reference, the only state the requests share is the Disposable
 * composite owned by BasePresenter, which each subscription joins. No method depends on another
 * having run first, and several may be in flight at once, so results arrive in whatever order the
 * responses complete.
 */
package com.quatavex.bz.mine.presenter;

import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.base.BasePresenter;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IView;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.bean.GoodsDetailBean;
import com.quatavex.bz.mine.bean.AddressInfo;
import com.quatavex.bz.mine.bean.CollectBean;
import com.quatavex.bz.mine.bean.CouponBean;
import com.quatavex.bz.mine.bean.EvaluateRuleBean;
import com.quatavex.bz.mine.bean.GetMoneyBean;
import com.quatavex.bz.mine.bean.GetMoneyInfoBean;
import com.quatavex.bz.mine.bean.InviteDetailBean;
import com.quatavex.bz.mine.bean.LogisticsDetailBean;
import com.quatavex.bz.mine.bean.MakeMoneyBean;
import com.quatavex.bz.mine.bean.OrderBean;
import com.quatavex.bz.mine.bean.OrderDetailBean;
import com.quatavex.bz.mine.bean.PayBean;
import com.quatavex.bz.mine.bean.PayOrderBean;
import com.quatavex.bz.mine.bean.ShopBean;
import com.quatavex.bz.mine.bean.TraceBean;
import com.quatavex.bz.mine.bean.TuDiBean;
import com.quatavex.bz.mine.bean.UserInfo;
import com.quatavex.bz.mine.bean.UserProperty;
import com.quatavex.bz.mine.bean.UserPropertyInfoBean;
import com.quatavex.bz.mine.bean.VipResult;
import com.quatavex.bz.mine.contract.IMineContract;
import com.quatavex.bz.mine.request.MineRequestBody;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implements both IMineContract presenter contracts with one pattern per method. Each method
 * builds the call, picks threads and subscribes a WeiPaiObserver whose three hooks route the
 * error, the success and the subscription. Adding a request means repeating that pattern with a
 * new REQUEST_ID constant and the matching response type as the observer's first type argument.
 */
public class MinePresenterImpl extends BasePresenter implements IMineContract.IMinePresenter,IMineContract.IMinePresenterV2{

    /**
     * Set only in the constructor, and only when the view also implements INetRespones; otherwise
     * it stays null and every callback below drops its result without notice. It is the sole
     * receiver of both data and errors, so a view that wants results must implement that
     * interface.
     */
    private INetRespones mNetRespones;

    /**
     * Hands the view to BasePresenter, then keeps a second, typed reference to it when it supports
     * INetRespones. The instanceof test avoids a ClassCastException for views that implement only
     * IView.
     */
    public MinePresenterImpl(IView iView) {
        super(iView);
        if (iView instanceof INetRespones)
            this.mNetRespones = (INetRespones) iView;
    }

    /**
     * Requests one page of the shop list and passes page and pageSize through unchanged; the
     * success hook receives a List<ShopBean>. No paging state is kept here, and every result
     * carries only the GETSHOPLIST tag, not the page number, so the caller must track which page
     * it asked for.
     */
    @Override
    public void getShopList(int page, int pageSize) {
        // subscribeOn moves the subscription, and so the call itself, onto the IO pool. observeOn
        // then delivers all three hooks on the main thread, so the view may touch its widgets
        // directly inside onError and onNetSuccess.
        ServiceFactory.getMineService().getShopList(page,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<ShopBean>, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        // This null check covers views that do not implement INetRespones; for
                        // them the error is discarded and nothing else reports it.
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETSHOPLIST);
                        }
                    }
                    @Override
                    public void _onSuccess(List<ShopBean> resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            // The second argument is typed Void, which has no instances, so it can
                            // only be null here; it fills the second slot of the two-value
                            // onNetSuccess signature.
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETSHOPLIST);
                        }
                    }
                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Registering the Disposable with the presenter's composite gives this
                        // presenter a handle that can cancel the request together with its other
                        // requests; without it, nothing here could stop an in-flight call.
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Fetches the detail for one goods_id and passes the caller's token explicitly, whereas the
     * parameterless calls below send no token argument at all. The result is a GoodsDetailBean
     * from the goods package rather than a bean from the mine package.
     */
    @Override
    public void getShopDetail(String token, String goods_id) {
        ServiceFactory.getMineService().getShopDetail(token,goods_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<GoodsDetailBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETSHOPDETAIL);
                        }
                    }
                    @Override
                    public void _onSuccess(GoodsDetailBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETSHOPDETAIL);
                        }
                    }
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Creates an order from address_id, goods_list and remark. goods_list is a pre-built string,
     * so the caller is responsible for its format. The view receives a PayOrderBean, and this
     * presenter does not chain into pay, so any follow-up payment must be started by the view.
     */
    @Override
    public void confirmOrder(String token, String address_id, String goods_list, String remark) {
        ServiceFactory.getMineService().confirmOrder(token, address_id, goods_list, remark)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<PayOrderBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.CONFIRMORDER);
                        }
                    }
                    @Override
                    public void _onSuccess(PayOrderBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.CONFIRMORDER);
                        }
                    }
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Sends order_id, pay_type, wallet_pay and pay_passwd exactly as given; nothing is validated
     * or encoded here. The PayBean result is tagged PAY, while recharge returns the same type
     * under RECHARGE, so the view must branch on the tag rather than on the bean class.
     */
    @Override
    public void pay(String token, String order_id, String pay_type, int wallet_pay, String pay_passwd) {
        ServiceFactory.getMineService().pay(token, order_id, pay_type, wallet_pay, pay_passwd)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<PayBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.PAY);
                        }
                    }
                    @Override
                    public void _onSuccess(PayBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean , aVoid, CommonConstants.REQUEST_ID.PAY);
                        }
                    }
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Sends the amount as a String exactly as entered, so any formatting such as decimal places is
     * the caller's job. It shares PayBean with pay, and only the RECHARGE tag distinguishes the
     * two responses.
     */
    @Override
    public void recharge(String amount) {
        ServiceFactory.getMineService().recharge(amount)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<PayBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.RECHARGE);
                        }
                    }
                    @Override
                    public void _onSuccess(PayBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean , aVoid, CommonConstants.REQUEST_ID.RECHARGE);
                        }
                    }
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Parameterless fetch of a VipResult. Each call opens a new subscription rather than reusing
     * an earlier one, so repeated calls can leave several identical requests in flight, each
     * answering under GETRECHARGECENTER.
     */
    @Override
    public void getRechargeCenter() {
        ServiceFactory.getMineService().getRechargeCenter().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<VipResult, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETRECHARGECENTER);
                        }
                    }

                    @Override
                    public void _onSuccess(VipResult resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETRECHARGECENTER);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });

    }

    /**
     * Loads a UserInfo without any explicit token argument, unlike getShopDetail or getMyAllDeal,
     * so any user identification is left to how the service call itself is built.
     */
    @Override
    public void getUserCenter() {
        ServiceFactory.getMineService().getUserCenter().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<UserInfo, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETUSERCENTER);
                        }
                    }

                    @Override
                    public void _onSuccess(UserInfo resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETUSERCENTER);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Fetches a single UserProperty summary. The paged income and expense lists that follow return
     * List<UserPropertyInfoBean> instead, so the summary and the detail rows arrive through
     * separate callbacks with different tags.
     */
    @Override
    public void getMyProperty() {
        ServiceFactory.getMineService().getMyProperty().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<UserProperty, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMYPROPERTY);
                        }
                    }

                    @Override
                    public void _onSuccess(UserProperty resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMYPROPERTY);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Pages through income rows. For example, page 2 with pageSize 20 forwards exactly (2, 20) to
     * the service. Whether pages start at 0 or 1 is decided by the service, not here.
     */
    @Override
    public void getPropertyIncome(int page, int pageSize) {
        ServiceFactory.getMineService().getPropertyIncome(page,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<UserPropertyInfoBean>, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETPROPERTYINCOME);
                        }
                    }

                    @Override
                    public void _onSuccess(List<UserPropertyInfoBean> resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETPROPERTYINCOME);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Has the same shape as getPropertyIncome, down to the row type, so the GETPROPERTYINCOME
     * versus GETPROPERTYEXPEND tag is the only way the view can tell which list a result belongs
     * to.
     */
    @Override
    public void getPropertyExpend(int page, int pageSize) {
        ServiceFactory.getMineService().getPropertyExpend(page,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<UserPropertyInfoBean>, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETPROPERTYEXPEND);
                        }
                    }

                    @Override
                    public void _onSuccess(List<UserPropertyInfoBean> resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETPROPERTYEXPEND);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Loads one GetMoneyBean summary. The paged income and withdraw histories below both use
     * GetMoneyInfoBean rows instead.
     */
    @Override
    public void getMyPerformance() {
        ServiceFactory.getMineService().getMyPerformance().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<GetMoneyBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMYPERFORMANCE);
                        }
                    }

                    @Override
                    public void _onSuccess(GetMoneyBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMYPERFORMANCE);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Pages through GetMoneyInfoBean income rows. Nothing here checks for an empty or short page,
     * so detecting the end of the list belongs to the view.
     */
    @Override
    public void getMyPerformanceIncome(int page, int pageSize) {
        ServiceFactory.getMineService().getMyPerformanceIncome(page,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<GetMoneyInfoBean>, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMYPERFORMANCEINCOME);
                        }
                    }

                    @Override
                    public void _onSuccess(List<GetMoneyInfoBean> resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMYPERFORMANCEINCOME);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Withdrawal-history counterpart of getMyPerformanceIncome with the same row type; its results
     * are distinguished only by the GETMYPERFORMANCEWITHDRAW tag.
     */
    @Override
    public void getMyPerformanceWithdraw(int page, int pageSize) {
        ServiceFactory.getMineService().getMyPerformanceWithdraw(page,pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<GetMoneyInfoBean>, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMYPERFORMANCEWITHDRAW);
                        }
                    }

                    @Override
                    public void _onSuccess(List<GetMoneyInfoBean> resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMYPERFORMANCEWITHDRAW);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Sends bankNo, bankName, bankUser and password together in one call. The response is a plain
     * BaseBean, so the view learns whether the call succeeded or failed but receives no stored
     * account back.
     */
    @Override
    public void setWithdrawAccount(String bankNo, String bankName, String bankUser, String password) {
        ServiceFactory.getMineService().setWithdrawAccount(bankNo,bankName,bankUser,password).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.SETWITHDRAWACCOUNT);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.SETWITHDRAWACCOUNT);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Requests a withdrawal of amount with password; both are Strings passed unchanged. The
     * BaseBean response carries no updated balance, so showing one requires a separate fetch such
     * as getMyPerformance after WITHDRAW succeeds.
     */
    @Override
    public void withdraw(String amount, String password) {
        ServiceFactory.getMineService().withdraw(amount,password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.WITHDRAW);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.WITHDRAW);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });

    }


    /**
     * Unlike the earlier calls, the path api/order/applist is supplied here as the first argument.
     * The filters travel in a caller-built RequestBody rb alongside the token, so this presenter
     * never sees or checks their contents.
     */
    @Override
    public void getMyAllDeal(RequestBody rb,String token) {
        ServiceFactory.getMineService().getMyAllDeal("api/order/applist",rb,token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<OrderBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMYALLDEAL);
                        }
                    }

                    @Override
                    public void _onSuccess(OrderBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMYALLDEAL);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Passes the fixed path api/order/detail with the order id and token. The argument order is
     * (id, token), the reverse of getShopDetail's (token, goods_id), so callers must not swap them
     * when moving between the two.
     */
    @Override
    public void getOrderDetail(String id,String token) {
        ServiceFactory.getMineService().getOrderDetail("api/order/detail",id,token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<OrderDetailBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETORDERDETAIL);
                        }
                    }

                    @Override
                    public void _onSuccess(OrderDetailBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETORDERDETAIL);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Revokes an order through the path api/order/revoke, sending only order_id and no token. The
     * response is a BaseBean tagged CANCLEORDER, and any list refresh after it is left to the
     * view.
     */
    @Override
    public void cancleOrder(String order_id) {
        ServiceFactory.getMineService().cancleOrder("api/order/revoke",order_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.CANCLEORDER);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.CANCLEORDER);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Passes only order_id and no path string, so the endpoint for this call comes from the
     * service method itself rather than being chosen here.
     */
    @Override
    public void confirmGoods(String order_id) {
        ServiceFactory.getMineService().confirmGoods(order_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.CONFIRMGOODS);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.CONFIRMGOODS);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Looks up tracking for expCode and returns a LogisticsDetailBean. expCode is forwarded
     * without trimming or any empty check.
     */
    @Override
    public void getLogisticsdetail(String expCode) {
        ServiceFactory.getMineService().getLogisticsdetail(expCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<LogisticsDetailBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETLOGISTICSDETAIL);
                        }
                    }

                    @Override
                    public void _onSuccess(LogisticsDetailBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETLOGISTICSDETAIL);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Fetches the EvaluateRuleBean. It takes no arguments and nothing links it to evaluateSubmit,
     * so the view can submit without having loaded the rules first.
     */
    @Override
    public void getEvaluateRule() {
        ServiceFactory.getMineService().getEvaluateRule()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<EvaluateRuleBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETEVALUATERULE);
                        }
                    }

                    @Override
                    public void _onSuccess(EvaluateRuleBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETEVALUATERULE);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Posts a caller-built RequestBody to api/order/comment. The body's contents and media type
     * are entirely the caller's, and only a BaseBean comes back under EVALUATESUBMIT.
     */
    @Override
    public void evaluateSubmit(RequestBody rb) {
        ServiceFactory.getMineService().evaluateSubmit("api/order/comment",rb)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.EVALUATESUBMIT);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.EVALUATESUBMIT);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Loads the MakeMoneyBean summary in a single unpaged call, tagged GETMAKEMONEYINDEX.
     */
    @Override
    public void getMakeMoneyIndex() {
        ServiceFactory.getMineService().getMakeMoneyIndex()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<MakeMoneyBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMAKEMONEYINDEX);
                        }
                    }

                    @Override
                    public void _onSuccess(MakeMoneyBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMAKEMONEYINDEX);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Pages through TuDiBean rows. recursion is a third int forwarded untouched alongside page and
     * pageSize. Responses for different recursion values all share the GETMAKEMONEYINVITELIST tag,
     * so concurrent requests that differ only in recursion cannot be told apart by the view.
     */
    @Override
    public void getMakeMoneyInviteList(int page, int pageSize, int recursion) {
        ServiceFactory.getMineService().getMakeMoneyInviteList(page,pageSize,recursion)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<List<TuDiBean>, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMAKEMONEYINVITELIST);
                        }
                    }

                    @Override
                    public void _onSuccess(List<TuDiBean> resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMAKEMONEYINVITELIST);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Returns a single InviteDetailBean. Its tag differs from the invite list's, so both requests
     * can be in flight at once without the view confusing their results.
     */
    @Override
    public void getMakeMoneyInviteDetail() {
        ServiceFactory.getMineService().getMakeMoneyInviteDetail()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<InviteDetailBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMAKEMONEYINVITEDETAIL);
                        }
                    }

                    @Override
                    public void _onSuccess(InviteDetailBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMAKEMONEYINVITEDETAIL);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Sends the caller's Map of fields as is. Keys and values are not checked here, so missing or
     * empty fields are passed to the service unchanged.
     */
    @Override
    public void submitAddress(Map<String, String> map) {
        ServiceFactory.getMineService().submitAddress(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.SUBMITADDRESS);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.SUBMITADDRESS);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Fetches one AddressInfo. A successful submitAddress does not trigger this fetch, so a view
     * that shows the default address must call it again itself.
     */
    @Override
    public void getDefaultAddress() {
        ServiceFactory.getMineService().getDefaultAddress()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<AddressInfo, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETDEFAULTADDRESS);
                        }
                    }

                    @Override
                    public void _onSuccess(AddressInfo resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETDEFAULTADDRESS);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * The method name and the service name differ: this calls getMyTraceList with path
     * api/user/goods-trace and tags both hooks GETMYTRACELIST. A view must therefore listen for
     * that constant rather than one named after getGoodsTrace.
     */
    @Override
    public void getGoodsTrace(int page, int pageSize) {
        ServiceFactory.getMineService().getMyTraceList("api/user/goods-trace",page,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<TraceBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMYTRACELIST);
                        }
                    }

                    @Override
                    public void _onSuccess(TraceBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMYTRACELIST);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Again the tag follows the service name, so results carry GETMYCOLLECTLIST. The path
     * api/user/favorite-list takes no paging arguments, so the whole CollectBean comes back in one
     * response.
     */
    @Override
    public void getMyCollectGoods() {
        ServiceFactory.getMineService().getMyCollectList("api/user/favorite-list")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<CollectBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMYCOLLECTLIST);
                        }
                    }

                    @Override
                    public void _onSuccess(CollectBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMYCOLLECTLIST);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Builds the body with MineRequestBody.addCollectRequestBody(goodsId) and posts it to
     * api/user/favorite-add; success is a plain BaseBean tagged ADDMYCOLLECTGOODS.
     */
    @Override
    public void addCollectGoods(String goodsId) {
        // The body is built on the calling thread before subscription, so any exception from the
        // builder reaches the caller directly rather than _onError.
        ServiceFactory.getMineService().addMyCollectGoods("api/user/favorite-add", MineRequestBody.addCollectRequestBody(goodsId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.ADDMYCOLLECTGOODS);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.ADDMYCOLLECTGOODS);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Reuses addCollectRequestBody for removal, so add, remove and the check below all send the
     * same body for a given goodsId and differ only by path and tag. Because the builder is
     * shared, changing it alters all three requests.
     */
    @Override
    public void removeCollectGoods(String goodsId) {
        ServiceFactory.getMineService().removeMyCollectGoods("api/user/favorite-remove", MineRequestBody.addCollectRequestBody(goodsId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.REMOVEMYCOLLECTGOODS);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.REMOVEMYCOLLECTGOODS);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * The check returns a plain BaseBean, so the favorite state must be read from whatever
     * BaseBean exposes; nothing here converts it to a boolean.
     */
    @Override
    public void isCollectGoods(String goodsId) {
        ServiceFactory.getMineService().isMyCollectGoods("api/user/favorite-check", MineRequestBody.addCollectRequestBody(goodsId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.ISMYCOLLECTGOODS);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.ISMYCOLLECTGOODS);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Passes status as a String filter without checking it against any set of values. One
     * CouponBean comes back tagged GETMYCOUPON whichever status was asked for, so concurrent
     * requests for different statuses cannot be told apart by tag.
     */
    @Override
    public void getMyCoupon(String status) {
        ServiceFactory.getMineService().getMyCoupon(status)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<CouponBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.GETMYCOUPON);
                        }
                    }

                    @Override
                    public void _onSuccess(CouponBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.GETMYCOUPON);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    /**
     * Unlike the other methods, this reads the account id and token from AccountManager at call
     * time instead of taking them as parameters. Both are evaluated on the calling thread before
     * the call is built, so an exception raised there surfaces to the caller directly and never
     * reaches _onError.
     */
    @Override
    public void confirmSend(String order_id) {
        // getAccountBean() is dereferenced for its id field, so an account must already be stored
        // in AccountManager when confirmSend runs.
        ServiceFactory.getMineService().confirmSend(order_id, AccountManager.getAccountBean().id, AccountManager.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if (mNetRespones != null) {
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.CONFIRMSEND);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean resultsBean, Void aVoid) {
                        if (mNetRespones != null) {
                            mNetRespones.onNetSuccess(resultsBean, aVoid, CommonConstants.REQUEST_ID.CONFIRMSEND);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Registered like every other request, so this confirmation is cancelled
                        // along with the rest whenever the composite is disposed.
                        getCompositeDisposable().add(d);
                    }
                });
    }
}
