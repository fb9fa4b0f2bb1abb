/*
 * Keeps the current account in a static field that is loaded once from shared preferences when the
 * class initializes, and answers token, login and login-type queries from that in-memory copy.
 * cacheAccount writes the bean both to the field and to preferences as Gson JSON, and copies its
 * review flag to a separate key. clearAccount empties only the account key and the field, so the
 * account type and review state outlive a logout. Caching a bean with a non-empty token also sends
 * the push client id to the server through initPush.
 */
package com.quatavex.bz.account;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.quatavex.bz.WPApplication;
import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.common.SpConstants;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;
import com.dramero.commonlib.log.Logger;
import com.dramero.commonlib.utils.SharePrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AccountManager {

    final static String TAG = "AccountManager";
    /**
     * Every getter here reads this copy. getAccountBean re-reads preferences instead and never
     * updates it.
     */
    private static AccountBean sAccountBean;
    static {
        // Restores the persisted session at class load, so WPApplication's context must be ready
        // before AccountManager is first used.
        sAccountBean = getAccountBean();
    }

    private AccountManager() {
    }

    public static int getLoginType() {
        return sAccountBean != null?sAccountBean.loginType: 4;
    }


    public static String getToken() {
        // Returns an empty string when no account is held, but it can still be null if the cached
        // bean has no token.
        String token = "";
        if (sAccountBean != null) {
            token = sAccountBean.access_token;
        }
        return token;
    }


    public static boolean isLogin() {
        String token = "";
        if (sAccountBean != null) {
            token = sAccountBean.access_token;
        }
        // Only a non-empty token counts as logged in, so a cached bean whose token is null or
        // empty reads as logged out.
        return !TextUtils.isEmpty(token);
    }


    /**
     * 清除到缓存
     */
    public static void clearAccount() {
        // Stores an empty string instead of removing the key; getAccountBean treats that as no
        // account.
        SharePrefUtils.putString(WPApplication.getContext(), SpConstants.ACCOUNT, "");
        sAccountBean = null;
    }


    /**
     * 缓存用户信息
     */
    public static void cacheAccount(AccountBean accountBean) {
        sAccountBean = accountBean;
        // Push registration only starts for a bean with a token. The request runs asynchronously
        // and does not hold up the write below.
        if (!TextUtils.isEmpty(accountBean.access_token)) {
            initPush();
        }

        if (accountBean != null) {
            String json = new Gson().toJson(accountBean);
            Logger.i(TAG, "account cached");
            SharePrefUtils.putString(WPApplication.getContext(), SpConstants.ACCOUNT, json);
        }

        // Keeps the review state under its own key, which getExamine reads without parsing the
        // account JSON.
        setExamine(accountBean.is_examine);


    }

    public static AccountBean getAccountBean() {
        AccountBean accountBean = null;
        String account = SharePrefUtils.getString(WPApplication.getContext(), SpConstants.ACCOUNT, "");
        Logger.i(TAG, "account = " + (TextUtils.isEmpty(account) ? "empty" : "cached"));
        if (!TextUtils.isEmpty(account)) {
            // Gson builds a new instance from the JSON written by cacheAccount on every call,
            // separate from sAccountBean.
            accountBean = new Gson().fromJson(account, AccountBean.class);
        }
        return accountBean;
    }

    public static void setAccountType(int type) {
        SharePrefUtils.putInt(WPApplication.getContext(), SpConstants.ACCOUNT_TYPE, type);
    }

    public static int getAccountType() {
        // Defaults to 1 when nothing was stored; BindPhoneActivity sends type 1 straight to the
        // home screen.
        return SharePrefUtils.getInt(WPApplication.getContext(), SpConstants.ACCOUNT_TYPE, 1);
    }


    public static void setExamine(int is_examine) {
        SharePrefUtils.putInt(WPApplication.getContext(), SpConstants.ACCOUNT_EXAMINE, is_examine);

    }

    public static int getExamine() {
        // Returns -1 when nothing was stored, which ApplyCompanyActivity shows as not yet applied.
        return SharePrefUtils.getInt(WPApplication.getContext(), SpConstants.ACCOUNT_EXAMINE, -1);
    }


    public static String getShareUrl() {
        return "";
    }

    public static String getShareTitle() {
        return "";
    }

    public static String getShareContent() {
        return "";
    }

    public static void initPush() {
        // Takes the client id from the push SDK and sends it to the user endpoint on an IO thread,
        // delivering the result on the main thread.
        String clientid = PushManager.getInstance().getClientid(WPApplication.getContext());
        MutableLiveData<BaseBean> liveData = new MutableLiveData<>();
        ServiceFactory.getMineService().initPush("api/user/appget", clientid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onSubscribe(Disposable d) {

                    }

                    @Override
                    public void _onSuccess(BaseBean baseBean, Void p) {
                        liveData.postValue(baseBean);
                    }

                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable e) {
                        liveData.postValue(null);
                    }
                });

    }
}
