// Stand-in for the in-house image loader library com.xiaomi.imageloader: collects a request and hands it to
// its engine (Glide 4.8).
package com.xiaomi.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xiaomi.imageloader.glide.GlideEngine;

public class ImageLoader {

    private static GlideEngine sEngine = new GlideEngine();

    private final Context mContext;
    private Object mModel;
    private int mPlaceHolder;
    private boolean mCenterCrop;
    private int mRoundRadius;

    private ImageLoader(Context context) {
        mContext = context;
    }

    public static Initializer doInitialize(Context context) {
        return new Initializer(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        mModel = url;
        return this;
    }

    public ImageLoader load(int resId) {
        mModel = resId;
        return this;
    }

    public ImageLoader placeHolder(int resId) {
        mPlaceHolder = resId;
        return this;
    }

    public ImageLoader centerCrop(boolean centerCrop) {
        mCenterCrop = centerCrop;
        return this;
    }

    /**
     * @param radius corner radius in px
     */
    public ImageLoader roundRadius(int radius) {
        mRoundRadius = radius;
        return this;
    }

    public void into(ImageView view) {
        request().into(view);
    }

    /**
     * The callback gets the drawable on success, or -1 when the load failed.
     */
    public void into(final OnResponseCallback callback) {
        request().into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFail(-1);
            }
        });
    }

    private RequestBuilder<Drawable> request() {
        RequestOptions options = new RequestOptions();
        if (mPlaceHolder != 0) {
            options.placeholder(mPlaceHolder);
        }
        if (mCenterCrop && mRoundRadius > 0) {
            options.transforms(new CenterCrop(), new RoundedCorners(mRoundRadius));
        } else if (mCenterCrop) {
            options.centerCrop();
        } else if (mRoundRadius > 0) {
            options.transform(new RoundedCorners(mRoundRadius));
        }
        return sEngine.load(mContext, mModel).apply(options);
    }

    /**
     * One-time set-up, finished by {@link #done()}.
     */
    public static class Initializer {
        private final Context mContext;
        private long mMaxDiskCacheSize = DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE;
        private Bitmap.Config mFormat = Bitmap.Config.ARGB_8888;
        private GlideEngine mEngine = sEngine;

        private Initializer(Context context) {
            mContext = context.getApplicationContext();
        }

        public Initializer maxDiskCacheSize(long bytes) {
            mMaxDiskCacheSize = bytes;
            return this;
        }

        public Initializer preferFormat(Bitmap.Config format) {
            mFormat = format;
            return this;
        }

        public Initializer engine(GlideEngine engine) {
            mEngine = engine;
            return this;
        }

        public void done() {
            mEngine.init(mContext, mMaxDiskCacheSize, mFormat);
            sEngine = mEngine;
        }
    }
}
