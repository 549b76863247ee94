// Stand-in for ImageUtils (com.easemob.util, EaseMob IM SDK): in-process, no server.
package com.easemob.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The IM SDK's image helper.
 */
public class ImageUtils {

    /**
     * Decodes the file subsampled by the largest power of two that keeps it at least width by
     * height; null when it cannot be decoded.
     */
    public static Bitmap decodeScaleImage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (width > 0 && height > 0
                && options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
