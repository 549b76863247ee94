/*
 * Long-click listener that forwards a long press to AboutActivity.onLongClickLogo and returns its
 * boolean, which tells Android whether the press was consumed.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.activity.setting.AboutActivity;
import xiao.com.hetang.activity.setting.AboutActivity$$ViewBinder;

public class AboutActivityLogoLongClickListener implements View.OnLongClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity activity;

  public AboutActivityLogoLongClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    return this.activity.onLongClickLogo();
  }
}
