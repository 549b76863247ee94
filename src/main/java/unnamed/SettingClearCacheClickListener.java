/*
 * Built by the generated SettingActivity binder with itself and the activity, and fixed to both
 * for its life. It adds nothing to the click beyond handing the view to the activity after the
 * debounce.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.SettingActivity;
import xiao.com.hetang.activity.my.SettingActivity$$ViewBinder;

/**
 * Clear-cache click forwarder. ButterKnife's debouncing runs first, then the view goes
 * to onClick.
 */
public class SettingClearCacheClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  public SettingClearCacheClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // This ends in the same onClick as the other setting listeners, so add new buttons there.
    this.activity.onClick(view);
  }
}
