/*
 * Closes the host activity when the view is tapped outside the image, matching what a tap on the
 * photo itself does.
 */
package unnamed;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class ViewTapListener implements PhotoViewAttacher.OnViewTapListener {
    ViewTapListener(final ImagePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        fragment.getActivity().finish();
    }

    final ImagePagerFragment fragment;
}
