/*
 * Forwards each click on its bound view to the account screen's onAccount handler. The ButterKnife
 * debouncing base class filters out rapid repeat taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.MyAccountActivity;
import xiao.com.hetang.activity.my.MyAccountActivity$$ViewBinder;

public class AccountClickListener extends DebouncingOnClickListener {
  final MyAccountActivity$$ViewBinder binder;
  final MyAccountActivity activity;

  public AccountClickListener(MyAccountActivity$$ViewBinder binder, MyAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is ignored, so any view given this listener ends up in the same onAccount
   * call.
   */
  @Override public void doClick(View view) {
    activity.onAccount();
  }
}
