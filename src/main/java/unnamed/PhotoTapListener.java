/*
 * Closes the host activity when the photo itself is tapped; ViewTapListener does the same for taps
 * outside the image.
 */
package unnamed;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    PhotoTapListener(final ImagePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(final View view, final float x, final float y) {
        fragment.getActivity().finish();
    }

    final ImagePagerFragment fragment;
}
