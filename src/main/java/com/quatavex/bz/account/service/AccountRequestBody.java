/*
 * Static helpers that build URL-encoded form bodies for the account requests in
 * AccountPresenterImpl. Each helper creates a new FormBody.Builder, adds its named fields in order
 * and builds an immutable body.
 */
package com.quatavex.bz.account.service;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Function: 账户RequestBody
 */
public class AccountRequestBody {

    /**
     * 手机账号登录请求体
     */
    public static RequestBody loginByMobile(String loginName, String loginPass) {
        FormBody.Builder form = new FormBody.Builder();
        // The key contact_way carries the login name; the same key is used by register,
        // forgetPassword, sendCode and vaildCode.
        form.add("contact_way", loginName);
        form.add("password", loginPass);
        return form.build();
    }

    public static RequestBody loginByWX(String code) {
        FormBody.Builder form = new FormBody.Builder();
        // Only the authorization code from a WeChat login is sent.
        form.add("code", code);
        return form.build();
    }

    /**
     * This sends the same two fields as forgetPassword; only the action key sent with the request
     * tells the two apart.
     */
    public static RequestBody register(String contactWay, String password) {
        FormBody.Builder form = new FormBody.Builder();
        form.add("contact_way", contactWay);
        form.add("password", password);
        return form.build();
    }

    /**
     * The three parameter values are sent as given, under keys that match the parameter names.
     */
    public static RequestBody bindPhone(String binding, String openid, String phone_code) {
        FormBody.Builder form = new FormBody.Builder();
        form.add("binding", binding);
        form.add("openid", openid);
        form.add("phone_code", phone_code);
        return form.build();
    }

    public static RequestBody forgetPassword(String contactWay, String password) {
        FormBody.Builder form = new FormBody.Builder();
        form.add("contact_way", contactWay);
        form.add("password", password);
        return form.build();
    }

    /**
     * 发送短信
     */
    public static RequestBody sendCode(String contactWay) {
        FormBody.Builder form = new FormBody.Builder();
        form.add("contact_way", contactWay);
        return form.build();
    }

    /**
     * 验证短信
     */
    public static RequestBody vaildCode(String contactWay, String valCode) {
        FormBody.Builder form = new FormBody.Builder();
        // The field order here is valcode first, then contact_way, which is the reverse of the
        // parameter order.
        form.add("valcode", valCode);
        form.add("contact_way", contactWay);
        return form.build();
    }

}
