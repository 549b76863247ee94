package xiao.com.hetang.activity;

import android.view.View;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

/**
 * All four views are required, including both the PhotoView and the GifImageView, so the layout
 * must contain every id.
 */
public class SinglePhotoScanActivity$$ViewBinder<T extends xiao.com.hetang.activity.SinglePhotoScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fail_image, "field 'loadFailImage'");
    target.loadFailImage = finder.castView(view, R.id.fail_image, "field 'loadFailImage'");
    view = finder.findRequiredView(source, R.id.gifImageView, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.gifImageView, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.photoView, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.photoView, "field 'photoView'");
    view = finder.findRequiredView(source, R.id.progressWheel, "field 'donutProgress'");
    target.donutProgress = finder.castView(view, R.id.progressWheel, "field 'donutProgress'");
  }

  /**
   * Unbind only clears the fields. Any loading listener that still holds the activity sees null
   * views afterwards.
   */
  @Override public void unbind(T target) {
    target.loadFailImage = null;
    target.gifImageView = null;
    target.photoView = null;
    target.donutProgress = null;
  }
}
