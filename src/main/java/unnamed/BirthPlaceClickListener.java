/*
 * Forwards each click on its bound view to the registration screen's onBirthPlace handler. The
 * ButterKnife debouncing base class filters out quick repeated taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;
import xiao.com.hetang.activity.login.RegisterBaseInfoActivity$$ViewBinder;

public class BirthPlaceClickListener extends DebouncingOnClickListener {
  final RegisterBaseInfoActivity$$ViewBinder binder;
  final RegisterBaseInfoActivity activity;

  public BirthPlaceClickListener(RegisterBaseInfoActivity$$ViewBinder binder, RegisterBaseInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is not inspected, so every view bound to this listener triggers the same
   * onBirthPlace call.
   */
  @Override public void doClick(View view) {
    activity.onBirthPlace();
  }
}
