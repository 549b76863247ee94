/*
 * Forwards each click on its bound view to the account screen's onFriendEducation handler. The
 * ButterKnife debouncing base class filters out repeat taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.MyAccountActivity;
import xiao.com.hetang.activity.my.MyAccountActivity$$ViewBinder;

public class FriendEducationClickListener extends DebouncingOnClickListener {
  final MyAccountActivity$$ViewBinder binder;
  final MyAccountActivity activity;

  public FriendEducationClickListener(MyAccountActivity$$ViewBinder binder, MyAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The view argument is ignored, so every view bound here triggers onFriendEducation.
   */
  @Override public void doClick(View view) {
    activity.onFriendEducation();
  }
}
