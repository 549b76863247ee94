/*
 * Forwards each click on its bound view to the account screen's onMaritalStatus handler. The
 * ButterKnife debouncing base class filters out rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.MyAccountActivity;
import xiao.com.hetang.activity.my.MyAccountActivity$$ViewBinder;

public class MaritalStatusClickListener extends DebouncingOnClickListener {
  final MyAccountActivity$$ViewBinder binder;
  final MyAccountActivity activity;

  public MaritalStatusClickListener(MyAccountActivity$$ViewBinder binder, MyAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is ignored, so every bound view calls onMaritalStatus.
   */
  @Override public void doClick(View view) {
    activity.onMaritalStatus();
  }
}
