/*
 * Reads image files and bitmaps for chat. isGif checks the first four bytes of a file.
 * compressFileWithRotation decodes a photo in two passes (bounds first, then subsampled pixels),
 * scales and turns it with one Matrix, and returns JPEG bytes. scaleBitmap shrinks a bitmap to a
 * square whose size depends on screen density. readRotation and closeQuietly swallow their
 * IOExceptions, so the public methods answer with false, null or their input rather than throwing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers: GIF detection, compressing a photo for upload, sizing a chat thumbnail.
 */
public class ImageUtil {

    /** Chat thumbnails fit in a square of this many dp. */
    private static final float THUMBNAIL_DP = 100.0F;

    /**
     * JPEG quality handed to Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int JPEG_QUALITY = 85;

    /**
     * True when the file starts with the GIF signature; false for null or an unreadable file.
     */
    public static boolean isGif(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        // Four bytes cover the "GIF8" prefix. A file shorter than that, or a read that returns
        // fewer bytes, counts as not a GIF.
        byte[] head = new byte[4];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return in.read(head) == 4 && "GIF8".equals(new String(head, "US-ASCII"));
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on every path, including the returns inside try, so the stream is released. in
            // stays null if the FileInputStream constructor threw.
            closeQuietly(in);
        }
    }

    /**
     * The photo decoded to fit in width x height, turned upright by its EXIF orientation and
     * compressed to JPEG; null when the file can't be decoded.
     */
    public static byte[] compressFileWithRotation(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels. A file that
        // can't be decoded leaves them not positive, so the check below returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Finds the largest power of two that keeps both halved sides at or above the target. A
        // 4000x3000 photo with a 1000x1000 target stops at 2: 4000/4 = 1000 passes, but 3000/4 =
        // 750 does not.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Finishes the fit that a power-of-two sample can't reach, and never enlarges. The
        // 2000x1500 decode above gets min(1, 0.5, 0.667) = 0.5, giving 1000x750.
        float scale = Math.min(1.0F, Math.min(width / (float) bitmap.getWidth(),
                height / (float) bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The turn is applied after the scale. createBitmap sizes the result to the transformed
        // bounds, so a 90 or 270 turn swaps width and height.
        matrix.postRotate(readRotation(path));
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        upright.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return out.toByteArray();
    }

    /**
     * The bitmap shrunk to fit the chat thumbnail square, keeping its shape; a bitmap that already
     * fits, or null, comes back as given.
     */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The bound grows with screen density, so the same dp value gives more pixels on denser
        // screens.
        int bound = DensityUtils.dipToPx(context, THUMBNAIL_DP);
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= bound) {
            return bitmap;
        }
        // The longest side is pinned to bound: a 600x300 bitmap with bound 300 gets scale 0.5 and
        // comes back 300x150. max(1, ...) keeps a very thin side from rounding to 0.
        float scale = bound / (float) longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Maps the EXIF orientation tag to degrees for Matrix.postRotate. Mirrored orientations, a
     * missing tag and an unreadable file all give 0.
     */
    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Close errors are swallowed, so a failed close never replaces the result isGif has already
     * returned.
     */
    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }
}
