/*
 * Shows or hides the soft keyboard for a view through the system InputMethodManager and reports
 * whether the manager accepted the request.
 */
package com.quatavex.bz.common.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dramero.commonlib.log.Logger;

public class InputMethodUtil {
    private static final String TAG = "InputMethodUtil";
    /**
     * 显示或者隐藏输入法
     */
    public static boolean showOrHideInputMethod(@NonNull Context context,
                                                @NonNull View inputView, boolean show) {
        // @NonNull is only an annotation, so nulls are checked here at run time and rejected with
        // an exception.
        if (context == null || inputView == null) {
            throw new IllegalArgumentException("argument context and inputView can not be null!");
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            Logger.e(TAG, "the got InputMethodManager object is null!");
            return false;
        }

        // Showing targets the view itself with SHOW_FORCED; hiding goes by the view's window
        // token, which a view has only while attached to a window.
        return show
                ? inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_FORCED)
                : inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }
}
