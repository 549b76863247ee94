/*
 * Takes the binder and the activity at construction and never changes them. Each click that
 * survives the debounce window reaches SettingActivity.onClick, the same method the about,
 * clear-cache and feedback forwarders call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.SettingActivity;
import xiao.com.hetang.activity.my.SettingActivity$$ViewBinder;

/**
 * Debounced click forwarder for SettingActivity. It hands the clicked view on, so one onClick
 * serves several buttons.
 */
public class SettingUpdateAppClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  public SettingUpdateAppClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed through unchanged so the activity can tell which control fired.
    this.activity.onClick(view);
  }
}
