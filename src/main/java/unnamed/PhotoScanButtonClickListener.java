package unnamed;

import android.view.View;

import xiao.com.hetang.activity.PhotoScanActivity;

/**
 * Scans the photo on the page currently shown.
 */
public class PhotoScanButtonClickListener implements View.OnClickListener {

    // ~ Instance fields ======================================================

    final PhotoScanActivity activity;

    // ~ Constructors =========================================================

    public PhotoScanButtonClickListener(PhotoScanActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void onClick(View v) {
        // Uses the position stored by PhotoPagerListener to pick the photo.
        PhotoScanActivity.getPresenter(activity).deletePhoto(PhotoScanActivity.getPhotoList().get(PhotoScanActivity.getCurrentPosition()));
    }

}
