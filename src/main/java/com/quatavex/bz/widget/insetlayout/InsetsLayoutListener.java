package com.quatavex.bz.widget.insetlayout;

/**
 * 监听 PaddingInsets
 */
public interface InsetsLayoutListener {
    /**
     * Called at the end of the inset layouts' fitSystemWindows method.
     */
    void onFitSystemWindows();
}
