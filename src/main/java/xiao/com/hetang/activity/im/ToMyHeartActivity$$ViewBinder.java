/*
 * Binds the four views of ToMyHeartActivity. Each required view is found by id in the source, cast
 * to its field's type and stored on the target, and no listeners are attached.
 */
package xiao.com.hetang.activity.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import xiao.com.hetang.R;

/** ButterKnife 使用 */
public class ToMyHeartActivity$$ViewBinder<T extends ToMyHeartActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mHintLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_hint, "field 'mHintLayout'"), R.id.layout_hint, "field 'mHintLayout'");
    target.mNoDataText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_no_data, "field 'mNoDataText'"), R.id.text_no_data, "field 'mNoDataText'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'"), R.id.swipe_target, "field 'mRecyclerView'");
    target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
  }

  /**
   * Sets the four fields bound above back to null so the target stops holding the views.
   */
  @Override public void unbind(T target) {
    target.mHintLayout = null;
    target.mNoDataText = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
