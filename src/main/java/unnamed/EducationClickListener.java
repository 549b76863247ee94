/*
 * Forwards each click on its bound view to the registration screen's onEducation handler. The
 * ButterKnife debouncing base class filters out quick repeated taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;
import xiao.com.hetang.activity.login.RegisterBaseInfoActivity$$ViewBinder;

public class EducationClickListener extends DebouncingOnClickListener {
  final RegisterBaseInfoActivity$$ViewBinder binder;
  final RegisterBaseInfoActivity activity;

  public EducationClickListener(RegisterBaseInfoActivity$$ViewBinder binder, RegisterBaseInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is not inspected, so any view bound to this listener triggers the same
   * onEducation call.
   */
  @Override public void doClick(View view) {
    activity.onEducation();
  }
}
