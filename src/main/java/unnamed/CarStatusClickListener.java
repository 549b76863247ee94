/*
 * Forwards each click on its bound view to the account screen's onCarStatus handler. The
 * debouncing base class first drops repeat taps that come too quickly.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.MyAccountActivity;
import xiao.com.hetang.activity.my.MyAccountActivity$$ViewBinder;

public class CarStatusClickListener extends DebouncingOnClickListener {
  final MyAccountActivity$$ViewBinder binder;
  final MyAccountActivity activity;

  public CarStatusClickListener(MyAccountActivity$$ViewBinder binder, MyAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view argument is not used, so every bound view calls onCarStatus in the same way.
   */
  @Override public void doClick(View view) {
    activity.onCarStatus();
  }
}
