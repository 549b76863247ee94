/*
 * Forwards a grid check-box click to the owning activity's clickPhotoItem, passing the box, whose
 * tag PhotoGridAdapter set to an ItemTag holding the photo path.
 */
package unnamed;

import android.view.View;

class GridCheckClickListener implements View.OnClickListener {
    GridCheckClickListener(final PhotoGridAdapter gridAdapter) {
        this.gridAdapter = gridAdapter;
    }

    @Override
    public void onClick(final View view) {
        gridAdapter.activity.clickPhotoItem(view);
    }

    final PhotoGridAdapter gridAdapter;
}
