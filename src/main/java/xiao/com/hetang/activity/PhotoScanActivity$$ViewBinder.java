package xiao.com.hetang.activity;

import android.view.View;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

/**
 * All three views are required, so a layout missing any of these ids fails at bind time.
 */
public class PhotoScanActivity$$ViewBinder<T extends xiao.com.hetang.activity.PhotoScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.text_position, "field 'mPositionText'");
    target.mPositionText = finder.castView(view, R.id.text_position, "field 'mPositionText'");
    view = finder.findRequiredView(source, R.id.text_page_num, "field 'mPageNumText'");
    target.mPageNumText = finder.castView(view, R.id.text_page_num, "field 'mPageNumText'");
  }

  /**
   * Unbind only clears the fields. The views stay in the layout.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mPositionText = null;
    target.mPageNumText = null;
  }
}
