// Stand-in for com.xiaomi.imageloader.OnResponseCallback of the in-house image loader library: result of a
// load into a callback.
package com.xiaomi.imageloader;

import android.graphics.drawable.Drawable;

public interface OnResponseCallback {

    void onSuccess(Drawable drawable);

    void onFail(int errorCode);
}
