/*
 * Sends the four shopping-cart requests (list, add, edit, delete) through the cart service and
 * reports each outcome to one INetRespones listener. Every method builds the same chain. The
 * request is subscribed on the RxJava io scheduler and its results are observed on the Android
 * main thread. A WeiPaiObserver then forwards either the error or the unwrapped success value.
 * Each callback passes a CommonConstants.REQUEST_ID value, so a single listener can tell which
 * call finished. The Disposable of every subscription goes into the composite container inherited
 * from BasePresenter, which all four calls share.
 */
package com.quatavex.bz.shopingCart.presenter;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.base.BasePresenter;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;
import com.quatavex.bz.shopingCart.bean.CartBean;
import com.quatavex.bz.shopingCart.contract.IShoppingCartContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 购物车相关网络请求实现类
 */

public class ShoppingCartPresenterImpl extends BasePresenter<INetRespones> implements IShoppingCartContact.IShoppingCardPresenter{


    /**
     * Listener that receives every result; it stays null when the constructor gets null, and each
     * callback checks for that before forwarding.
     */
    private INetRespones mNetRespones;
    public ShoppingCartPresenterImpl(INetRespones netRespones) {
        super(netRespones);
        // An instanceof test against the parameter's own declared type is true only for a non-null
        // reference, so this acts as a null check.
        if(netRespones instanceof INetRespones){
            mNetRespones = netRespones;
        }
    }

    @Override
    public void loadCartList() {
        // The route string travels as the r query parameter to index.php; on success the parsed
        // CartBean is forwarded tagged LOADCARTLIST.
        ServiceFactory.getCartService().loadCartList("api/cart/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<CartBean,Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if(mNetRespones !=null){
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.LOADCARTLIST);

                        }
                    }

                    @Override
                    public void _onSuccess(CartBean cartBean,Void v) {
                        if(mNetRespones !=null){
                            mNetRespones.onNetSuccess(cartBean,v, CommonConstants.REQUEST_ID.LOADCARTLIST);

                        }
                    }

                    // Registering the Disposable at subscription time puts a request that is still
                    // in flight into the presenter's shared container.
                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

    @Override
    public void addCartList(RequestBody requestBody) {
        // Posts the form body that the caller built, typically with
        // ShoppingCartRequestBody.addCardList; the server's Integer result is forwarded unchanged
        // with ADDCARTLIST.
        ServiceFactory.getCartService().addCartList("api/cart/add-cart",requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<Integer,Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if(mNetRespones !=null){
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.ADDCARTLIST);

                        }
                    }

                    @Override
                    public void _onSuccess(Integer integer,Void v) {
                        if(mNetRespones !=null){
                            mNetRespones.onNetSuccess(integer,v, CommonConstants.REQUEST_ID.ADDCARTLIST);
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);

                    }
                });
    }

    @Override
    public void deleteCartList(String cardList) {
        // Unlike the other calls, the id list goes in the cart_id_list query of a GET, so cardList
        // must already be JSON array text, for example [42].
        ServiceFactory.getCartService().deleteCartList("api/cart/delete",cardList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean,Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if(mNetRespones !=null){
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.DELETECARTLIST);
                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean baseBean,Void v) {
                        if(mNetRespones !=null){
                            mNetRespones.onNetSuccess(baseBean,v, CommonConstants.REQUEST_ID.DELETECARTLIST);

                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);

                    }
                });
    }

    @Override
    public void editCartList(RequestBody requestBody) {
        // The body carries cart_id and num from ShoppingCartRequestBody.editCardList; on success
        // only the BaseBean is forwarded with EDITCARTLIST, and nothing in this class reloads the
        // cart list afterwards.
        ServiceFactory.getCartService().editCartList("api/cart/cart-edit",requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean,Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        if(mNetRespones !=null){
                            mNetRespones.onError(e, CommonConstants.REQUEST_ID.EDITCARTLIST);

                        }
                    }

                    @Override
                    public void _onSuccess(BaseBean baseBean,Void v) {
                        if(mNetRespones !=null){
                            mNetRespones.onNetSuccess(baseBean,v, CommonConstants.REQUEST_ID.EDITCARTLIST);

                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        getCompositeDisposable().add(d);
                    }
                });
    }

}
