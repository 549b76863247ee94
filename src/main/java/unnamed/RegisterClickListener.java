/*
 * Forwards each click on its bound view to the registration screen's onRegister handler. The
 * ButterKnife debouncing base class drops quick repeat taps, which limits duplicate submissions.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;
import xiao.com.hetang.activity.login.RegisterBaseInfoActivity$$ViewBinder;

public class RegisterClickListener extends DebouncingOnClickListener {
  final RegisterBaseInfoActivity$$ViewBinder binder;
  final RegisterBaseInfoActivity activity;

  public RegisterClickListener(RegisterBaseInfoActivity$$ViewBinder binder, RegisterBaseInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is not inspected, so every view bound to this listener triggers the same
   * onRegister call.
   */
  @Override public void doClick(View view) {
    activity.onRegister();
  }
}
