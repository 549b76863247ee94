/*
 * Ties OtherGalleryHolder to its item layout: bind finds the required img_photo view in source and
 * casts it into mPhotoImg, and unbind clears that field again.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

public class OtherGalleryHolder$$ViewBinder<T extends OtherGalleryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout has no img_photo
    // view.
    view = finder.findRequiredView(source, R.id.img_photo, "field 'mPhotoImg'");
    target.mPhotoImg = finder.castView(view, R.id.img_photo, "field 'mPhotoImg'");
  }

  @Override public void unbind(T target) {
    target.mPhotoImg = null;
  }
}
