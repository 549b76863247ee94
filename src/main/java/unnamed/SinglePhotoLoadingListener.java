package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

import xiao.com.hetang.activity.SinglePhotoScanActivity;

/**
 * Drives the progress ring, the failure image and the final view for one photo.
 */
public class SinglePhotoLoadingListener extends SimpleImageLoadingListener {

    // ~ Instance fields ======================================================

    final SinglePhotoScanActivity activity;

    // ~ Constructors =========================================================

    public SinglePhotoLoadingListener(SinglePhotoScanActivity activity) {
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The progress ring shows for the whole load.
        activity.donutProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Failure hides the progress ring and shows the fail image instead of the photo.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.donutProgress.setVisibility(View.INVISIBLE);
        activity.loadFailImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        File cachedFile = null;
        // A network path is read from the image cache keyed by imageUri. A local path is opened
        // directly.
        if (ImageLoaderHelper.getInstance().isNetworkUrl(SinglePhotoScanActivity.getImagePath())) {
            cachedFile = ImageLoaderHelper.getInstance().getCachedFile(imageUri);
        } else {
            cachedFile = PhotoItem.toFile(SinglePhotoScanActivity.getImagePath());
        }

        activity.donutProgress.setVisibility(View.INVISIBLE);

        // A GIF is shown from its file so all frames play. The decoded bitmap holds a single
        // frame.
        if (ImageUtil.isGif(cachedFile)) {
            Uri uri = Uri.fromFile(cachedFile);
            activity.gifImageView.setImageURI(uri);
            activity.gifImageView.setVisibility(View.VISIBLE);
        } else {
            activity.photoView.setImageBitmap(loadedImage);
            activity.photoView.setVisibility(View.VISIBLE);
        }
    }

}
