/*
 * Wraps one Activity's window. Creating it makes the layout extend under the status bar, and the
 * setters then change the bar's color, icon shade and visibility. On Lollipop and later the window
 * draws the bar background itself, so the color can be set; earlier versions fall back to a
 * translucent bar.
 */
package com.dramero.commonlib.os;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容绘制到状态栏下方，可设置状态栏颜色、深色图标和显示/隐藏。
 */
public class SystemBar {

    private final Window mWindow;

    private SystemBar(Activity activity) {
        mWindow = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setUiFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        } else {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static SystemBar init(Activity activity) {
        return new SystemBar(activity);
    }

    /**
     * @param darkMode true 时状态栏图标和文字为深色（Android 6.0 起）
     */
    public void setStatusBarDarkMode(boolean darkMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, darkMode);
        }
    }

    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Takes effect because the constructor added FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and
            // cleared FLAG_TRANSLUCENT_STATUS.
            mWindow.setStatusBarColor(color);
        }
    }

    public void setStatusBarVisiable(boolean visible) {
        if (visible) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void setUiFlag(int flag, boolean on) {
        View decor = mWindow.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Read-modify-write keeps the other UI flags, so turning LIGHT_STATUS_BAR off leaves the
        // layout flags from the constructor in place.
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
