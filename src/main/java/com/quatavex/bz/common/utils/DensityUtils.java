/*
 * Scales sizes from a 360dp-wide design to the current screen: dpx2px multiplies a design dp by
 * the ratio of the screen's dp width to 360, then dp2px turns that dp into pixels through
 * PixelUtil with the application context.
 */
package com.quatavex.bz.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.quatavex.bz.WPApplication;
import com.dramero.commonlib.utils.PixelUtil;

public final class DensityUtils {
    /**
     * 标准设计图宽 360
     */
    private static final float DESIGN_WIDTH  = 360;
    /**
     * 当前屏幕宽的DP值
     */
    private static final float STANDARD_WIDTH = getWidthDP();
    /**
     * 缩放系数
     */
    private static final float SCALE     = STANDARD_WIDTH / DESIGN_WIDTH;

    /**
     * 将ui图的dp转换为当前手机上的dp再转为px
     *
     * @param dp 设计图上的dp
     * @return px
     */
    public  static float dpx2px(float dp) {
        // SCALE is fixed once when the class loads, so first use needs the application context
        // ready; e.g. 1080px at density 3 gives 360dp and SCALE 1, so 10 stays 10dp.
        return dp2px(dp * SCALE);
    }

    public static float dp2px(float dp){
        return PixelUtil.dip2px(getContext(), dp);
    }

    /**
     * 获取全局Application的Context
     *
     * @return Context of WPApplication
     */
    private static Context getContext() {
        return WPApplication.getContext();
    }

    /**
     * 获取屏幕宽的DP值
     * @return 屏幕宽的DP值
     */
    private static int getWidthDP(){
        //获取当前屏幕
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        //获取手机像素密度
        float density = dm.density;
        // dp的宽度
        final int width = (int) (dm.widthPixels / density + 0.5f);
        // Adding 0.5 before the int cast rounds to the nearest dp: 1440px at density 3.5 gives
        // 411.43, which becomes 411.
        return width;
    }
}
