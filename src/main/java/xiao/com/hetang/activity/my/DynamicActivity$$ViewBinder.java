/*
 * Wires a DynamicActivity's four list-screen views to its fields and clears them again: bind finds
 * each view by id in the source and casts it to the field's type, and unbind sets the same fields
 * back to null.
 */
package xiao.com.hetang.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

public class DynamicActivity$$ViewBinder<T extends xiao.com.hetang.activity.my.DynamicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking one of these ids fails here, and the quoted field
   * name labels that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_hint, "field 'mHintLayout'");
    target.mHintLayout = finder.castView(view, R.id.layout_hint, "field 'mHintLayout'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'mNoDataText'");
    target.mNoDataText = finder.castView(view, R.id.text_no_data, "field 'mNoDataText'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
  }

  @Override public void unbind(T target) {
    target.mHintLayout = null;
    target.mNoDataText = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
