// Stand-in for CameraActivity (com.desmond.squarecamera): the square camera. There is no camera
// here; it "takes" a plain square picture.
package com.desmond.squarecamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a solid-colour square JPEG into the app's cache directory and returns RESULT_OK with its
 * file Uri as the result's data; RESULT_CANCELED if the file cannot be written.
 */
public class CameraActivity extends Activity {
    private static final int SIZE = 480;

    /**
     * Opens the camera for a result; the picture is square whether or not isCrop is set.
     */
    public static void startCameraActivity(Activity activity, boolean isCrop, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Bitmap picture = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0x6a, 0x9f, 0xd8));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        } finally {
            picture.recycle();
        }
        finish();
    }
}
