/*
 * Has the same body as the clear-cache, feedback and update-app listeners, apart from its name.
 * Which button it serves depends only on where the generated binder sets it, so SettingActivity
 * must tell the buttons apart itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.SettingActivity;
import xiao.com.hetang.activity.my.SettingActivity$$ViewBinder;

/**
 * About click forwarder. Like the others, it relies on onClick telling buttons apart by
 * the view.
 */
public class SettingAboutClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  public SettingAboutClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only doClick is overridden, so ButterKnife's debounce check still runs before this line.
    this.activity.onClick(view);
  }
}
