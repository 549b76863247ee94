/*
 * One of four identical setting forwarders, each holding the generated binder and the activity it
 * was built with. Changing how a button behaves means changing SettingActivity.onClick, not this
 * class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.SettingActivity;
import xiao.com.hetang.activity.my.SettingActivity$$ViewBinder;

/**
 * Passes each debounced click to SettingActivity.onClick with the clicked view, so the activity
 * must branch on the view.
 */
public class SettingFeedbackClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  public SettingFeedbackClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The same activity handler also receives the clicks from the other three setting listeners.
    this.activity.onClick(view);
  }
}
