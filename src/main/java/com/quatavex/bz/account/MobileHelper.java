/*
 * Static checks for the phone and password inputs. On the first rule that fails they show a toast
 * with the reason and return false.
 */
package com.quatavex.bz.account;

import android.text.TextUtils;

import com.quatavex.bz.WPApplication;
import com.dramero.commonlib.utils.PatternUtil;
import com.dramero.commonlib.utils.ToastUtil;

public class MobileHelper {

    private MobileHelper() {
    }

    /**
     * 验证手机号
     */
    public static boolean validPhone(String phoneNum) {

        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showTip(WPApplication.getContext(), "请填写手机号码!");
            return false;
        }

        // Only the length is checked, and only exactly 11 characters passes, so "1234567890a" is
        // accepted.
        if (phoneNum.length() > 11 || phoneNum.length() < 11) {
            ToastUtil.showTip(WPApplication.getContext(), "手机号码不正确!");
            return false;
        }

        return true;
    }


    /**
     * 验证密码
     */
    public static boolean validPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showTip(WPApplication.getContext(), "请填写密码!");
            return false;
        }

        // The character rule runs before the length rule, so input that breaks both shows only the
        // character message.
        if (!PatternUtil.isNumAndLetter(password)) {
            ToastUtil.showTip(WPApplication.getContext(), "密码由6-20字母或数字组成!");
            return false;
        }

        // The bounds are inclusive: 6 and 20 characters pass, while 5 and 21 fail.
        if (password.length() > 20 || password.length() < 6) {
            ToastUtil.showTip(WPApplication.getContext(), "密码由6-20位字母或数字组成!");
            return false;
        }
        return true;
    }
}
