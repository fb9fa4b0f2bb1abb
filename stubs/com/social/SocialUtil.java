// Stand-in for the social SDK's com.social.SocialUtil: bitmap to bytes for share thumbnails.
package com.social;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class SocialUtil {

    public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
