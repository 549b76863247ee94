/*
 * Forwards each click on its bound view to the registration screen's onBrithday handler. The
 * ButterKnife debouncing base class suppresses quick repeated taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;
import xiao.com.hetang.activity.login.RegisterBaseInfoActivity$$ViewBinder;

public class BirthdayClickListener extends DebouncingOnClickListener {
  final RegisterBaseInfoActivity$$ViewBinder binder;
  final RegisterBaseInfoActivity activity;

  public BirthdayClickListener(RegisterBaseInfoActivity$$ViewBinder binder, RegisterBaseInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view argument is ignored, so every view bound here leads to the same onBrithday call.
   */
  @Override public void doClick(View view) {
    activity.onBrithday();
  }
}
