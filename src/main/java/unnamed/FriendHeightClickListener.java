/*
 * Forwards each click on its bound view to the account screen's onFriendHeight handler. The
 * ButterKnife debouncing base class drops quick repeat taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.MyAccountActivity;
import xiao.com.hetang.activity.my.MyAccountActivity$$ViewBinder;

public class FriendHeightClickListener extends DebouncingOnClickListener {
  final MyAccountActivity$$ViewBinder binder;
  final MyAccountActivity activity;

  public FriendHeightClickListener(MyAccountActivity$$ViewBinder binder, MyAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view argument is ignored, so every bound view reaches onFriendHeight.
   */
  @Override public void doClick(View view) {
    activity.onFriendHeight();
  }
}
