// Stand-in for com.xiaomi.imageloader.glide.GlideEngine of the in-house image loader library: sets up Glide 4.8
// and starts its requests.
package com.xiaomi.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine {

    public void init(Context context, long maxDiskCacheSize, Bitmap.Config format) {
        DecodeFormat decodeFormat = format == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888;
        Glide.init(context, new GlideBuilder()
                .setDiskCache(new InternalCacheDiskCacheFactory(context, maxDiskCacheSize))
                .setDefaultRequestOptions(new RequestOptions().format(decodeFormat)));
    }

    public RequestBuilder<Drawable> load(Context context, Object model) {
        return Glide.with(context).load(model);
    }
}
