/*
 * Deletes a single photo by wrapping it in a one-element list for PhotoDeletePresenter's
 * list-based delete, with a PhotoScanCallback that reports back through this presenter's view and
 * context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import xiao.com.hetang.activity.PhotoScanActivity;

/**
 * Request handler for photo scanning UI.
 */
public class PhotoScanPresenter extends BasePresenter {

    PhotoScanView view;
    private PhotoDeletePresenter photoService;

    public PhotoScanPresenter(PhotoScanActivity view) {
        super(view);
        this.view = view;
        photoService = new PhotoDeletePresenter(view);
    }

    public void deletePhoto(TimestampedString photo) {
        // Offline or null input returns before any request, so no loading or callback follows.
        if (!checkNetwork() || photo == null) {
            return;
        }

        List<TimestampedString> splits = new ArrayList<>();
        splits.add(photo);
        photoService.deletePhotoList(splits, new PhotoScanCallback(this));
    }
}
