/*
 * Starts the photo picker for a result with request code 0, allowing at most 5 photos to be
 * picked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import xiao.com.hetang.component.photopick.PhotoPickActivity;

public class PhotoPickLauncher {

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        intent.putExtra("EXTRA_MAX", 5);
        activity.startActivityForResult(intent, 0);
    }
}
