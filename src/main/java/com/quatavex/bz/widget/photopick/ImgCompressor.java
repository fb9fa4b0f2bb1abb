/*
 * Shrinks an image file to a JPEG byte array in two stages. First it decodes with power-of-two
 * sampling and then scales exactly to fit the configured width and height. Then it lowers JPEG
 * quality until the size limit is met. Settings come only through Builder, and starCompress reads
 * them on each call. The returned CompressResult has its bytes filled only for TYPE_BYTES.
 */
package com.quatavex.bz.widget.photopick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩：按输出宽高缩小，再降低 JPEG 质量直到不超过最大文件大小。
 */
public class ImgCompressor {
    private final Builder mBuilder;

    private ImgCompressor(Builder builder) {
        mBuilder = builder;
    }

    public CompressResult starCompress() {
        CompressResult result = new CompressResult();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the source dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mBuilder.mSrcPath, options);
        int outWidth = mBuilder.mOutWidth;
        int outHeight = mBuilder.mOutHeight;
        // 先用 2 的幂采样，解码出的宽高仍不低于 outWidth、outHeight
        int sampleSize = 1;
        // Worked case: source 4000x3000 with limits 1000x750. Sample 2 gives 2000x1500 and sample
        // 4 gives 1000x750, both still at or above the limits. Sample 8 would give 500, so
        // sampleSize stays 4. A limit left at 0 passes its own test for any real image size, so a
        // single limit decides alone; with both at 0 the loop is skipped.
        while ((outWidth > 0 || outHeight > 0)
                && options.outWidth / (sampleSize * 2) >= outWidth
                && options.outHeight / (sampleSize * 2) >= outHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(mBuilder.mSrcPath, options);
        // If decoding fails, for example on an unreadable path, the result comes back with null
        // imgBytes.
        if (bitmap == null) {
            return result;
        }
        // Scale is capped at 1, so images are only shrunk. Taking the smaller ratio keeps the
        // aspect and fits both limits: 1200x900 into 1000x1000 gives 0.833 and 1000x750.
        float scale = 1f;
        if (outWidth > 0) {
            scale = Math.min(scale, (float) outWidth / bitmap.getWidth());
        }
        if (outHeight > 0) {
            scale = Math.min(scale, (float) outHeight / bitmap.getHeight());
        }
        if (scale < 1f) {
            // Each side is kept at least 1 pixel, because a zero-size bitmap cannot be created.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 100, 90, and so on down to 10 at most; if 10 is still too large, that
        // output is returned anyway. A limit of 0 or less skips this loop.
        while (mBuilder.mMaxFileSize > 0 && out.size() > mBuilder.mMaxFileSize && quality > 10) {
            // Reset so each attempt's size is measured alone rather than added to the previous
            // output.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (mBuilder.mResultType == Builder.TYPE_BYTES) {
            result.imgBytes = out.toByteArray();
        }
        return result;
    }

    public static class CompressResult {
        public byte[] imgBytes;
    }

    public static class Builder {
        /** 结果以字节数组返回（CompressResult.imgBytes） */
        public static final int TYPE_BYTES = 1;
        private String mSrcPath;
        private int mMaxFileSize;
        private int mOutWidth;
        private int mOutHeight;
        private int mResultType;

        /** 最大文件大小，单位字节 */
        public Builder setMaxFileSize(int maxFileSize) {
            mMaxFileSize = maxFileSize;
            return this;
        }

        /** 输出宽度上限，单位像素 */
        public Builder setOutWidth(int outWidth) {
            mOutWidth = outWidth;
            return this;
        }

        /** 输出高度上限，单位像素 */
        public Builder setOutHeight(int outHeight) {
            mOutHeight = outHeight;
            return this;
        }

        /** 源图片文件路径 */
        public Builder setSrcImageUri(String srcPath) {
            mSrcPath = srcPath;
            return this;
        }

        public Builder asResult(int resultType) {
            mResultType = resultType;
            return this;
        }

        public ImgCompressor build() {
            return new ImgCompressor(this);
        }
    }
}
