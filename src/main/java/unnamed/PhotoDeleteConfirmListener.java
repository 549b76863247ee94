/*
 * Confirms a delete on PhotoScanActivity by taking the photo at the activity's current position in
 * its shared photo list and handing it to the activity's presenter. The position must still index
 * into that list when the click arrives, or get throws.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.activity.PhotoScanActivity;

/**
 * Deletes the photo on the page currently shown, once the user confirms.
 */
public class PhotoDeleteConfirmListener implements View.OnClickListener {

    // ~ Instance fields ======================================================

    final PhotoScanActivity activity;

    // ~ Constructors =========================================================

    public PhotoDeleteConfirmListener(PhotoScanActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void onClick(View v) {
        // Uses the position stored by PhotoPagerListener to pick the photo.
        PhotoScanActivity.getPresenter(activity).deletePhoto(PhotoScanActivity.getPhotoList().get(PhotoScanActivity.getCurrentPosition()));
    }

}
