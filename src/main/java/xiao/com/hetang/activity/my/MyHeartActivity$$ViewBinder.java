/*
 * Binds a MyHeartActivity's swipe list, refresh layout, no-data text and hint layout by id, and
 * unbind sets those fields back to null.
 */
package xiao.com.hetang.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

public class MyHeartActivity$$ViewBinder<T extends xiao.com.hetang.activity.my.MyHeartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The swipe_target id also used by DynamicActivity is cast here to the field's
    // SwipeMenuListView type, so this layout must hold that widget under the id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.swipe_target, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.text_no_data, "field 'mNoHeartText'");
    target.mNoHeartText = finder.castView(view, R.id.text_no_data, "field 'mNoHeartText'");
    view = finder.findRequiredView(source, R.id.layout_hint, "field 'mHintLayout'");
    target.mHintLayout = finder.castView(view, R.id.layout_hint, "field 'mHintLayout'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSwipeToLoadLayout = null;
    target.mNoHeartText = null;
    target.mHintLayout = null;
  }
}
