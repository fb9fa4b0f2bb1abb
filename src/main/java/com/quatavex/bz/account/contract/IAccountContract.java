/*
 * Declares the request contracts for the account screens: every method takes an endpoint url plus
 * a ready OkHttp RequestBody, and Register and Forget extend VaildCode so both also send and check
 * verification codes.
 */
package com.quatavex.bz.account.contract;

import okhttp3.RequestBody;

/**
 * 用户相关
 */
public interface IAccountContract {

    /**
     * 登录
     */
    interface Login{
        void login(String url, RequestBody bodyRequest);
    }

    /**
     * 注册页面
     */
    interface Register extends VaildCode{

        /**
         * 注册
         */
        void register(String url,RequestBody bodyRequest);

    }

    /**
     * 忘记密码页面
     */
    interface Forget extends VaildCode{

        /**
         * 忘记密码
         */
        void forgetPassword(String url,RequestBody bodyRequest);

        /** 忘记密码绑定手机号*/
        void bindPhone(String url,RequestBody bodyRequest);
    }

    /**
     * Shared by Register and Forget through inheritance.
     */
    interface VaildCode{

        /**发送验证码**/
        void sendCode(String url,RequestBody bodyRequest);

        /**验证验证码*/
        void validCode(String url,RequestBody bodyRequest);
    }
}
