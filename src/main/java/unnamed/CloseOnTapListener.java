package unnamed;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

import xiao.com.hetang.activity.SinglePhotoScanActivity;

/**
 * Closes the single-photo screen when the photo is tapped.
 */
public class CloseOnTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    // ~ Instance fields ======================================================

    final SinglePhotoScanActivity activity;

    // ~ Constructors =========================================================

    public CloseOnTapListener(SinglePhotoScanActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // Any tap finishes the activity. x and y are ignored.
        activity.activity.finish();
    }

}
