/*
 * Forwards each click on its bound view to the settings screen's logout method. The ButterKnife
 * debouncing base class drops rapid repeat taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.SettingActivity;
import xiao.com.hetang.activity.my.SettingActivity$$ViewBinder;

public class LogoutClickListener extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;
  final SettingActivity activity;

  public LogoutClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view argument is ignored, so every bound view leads to the same logout call.
   */
  @Override public void doClick(View view) {
    activity.logout();
  }
}
