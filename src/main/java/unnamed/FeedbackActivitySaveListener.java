/*
 * Debounced click listener that calls FeedbackActivity.onSave. ButterKnife's
 * DebouncingOnClickListener ignores further clicks until it re-enables itself on the main thread.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.setting.FeedbackActivity;
import xiao.com.hetang.activity.setting.FeedbackActivity$$ViewBinder;

public class FeedbackActivitySaveListener extends DebouncingOnClickListener {
  final FeedbackActivity$$ViewBinder binder;
  final FeedbackActivity activity;

  public FeedbackActivitySaveListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onSave();
  }
}
