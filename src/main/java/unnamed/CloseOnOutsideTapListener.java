package unnamed;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

import xiao.com.hetang.activity.SinglePhotoScanActivity;

/**
 * Closes the single-photo screen on a tap outside the photo.
 */
public class CloseOnOutsideTapListener implements PhotoViewAttacher.OnViewTapListener {

    // ~ Instance fields ======================================================

    final SinglePhotoScanActivity activity;

    // ~ Constructors =========================================================

    public CloseOnOutsideTapListener(SinglePhotoScanActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void onViewTap(View view, float x, float y) {
        // Any outside tap finishes the activity. x and y are ignored.
        activity.activity.finish();
    }

}
