/*
 * Forwards each click on its bound view to the registration screen's onConstellation handler. The
 * ButterKnife debouncing base class filters out quick repeated taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;
import xiao.com.hetang.activity.login.RegisterBaseInfoActivity$$ViewBinder;

public class ConstellationClickListener extends DebouncingOnClickListener {
  final RegisterBaseInfoActivity$$ViewBinder binder;
  final RegisterBaseInfoActivity activity;

  public ConstellationClickListener(RegisterBaseInfoActivity$$ViewBinder binder, RegisterBaseInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is ignored, so every view bound to this listener reaches the same
   * onConstellation call.
   */
  @Override public void doClick(View view) {
    activity.onConstellation();
  }
}
