/*
 * Forwards each click on its bound view to the account screen's onFriendAge handler. The
 * debouncing base class drops rapid repeat taps before this runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.MyAccountActivity;
import xiao.com.hetang.activity.my.MyAccountActivity$$ViewBinder;

public class FriendAgeClickListener extends DebouncingOnClickListener {
  final MyAccountActivity$$ViewBinder binder;
  final MyAccountActivity activity;

  public FriendAgeClickListener(MyAccountActivity$$ViewBinder binder, MyAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view argument is ignored, so every bound view reaches onFriendAge.
   */
  @Override public void doClick(View view) {
    activity.onFriendAge();
  }
}
