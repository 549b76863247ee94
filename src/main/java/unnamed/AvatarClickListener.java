/*
 * Forwards each click on its bound view to the account screen's onAvatar handler, after the
 * debouncing base class has dropped rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.MyAccountActivity;
import xiao.com.hetang.activity.my.MyAccountActivity$$ViewBinder;

public class AvatarClickListener extends DebouncingOnClickListener {
  final MyAccountActivity$$ViewBinder binder;
  final MyAccountActivity activity;

  public AvatarClickListener(MyAccountActivity$$ViewBinder binder, MyAccountActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is ignored, so all bound views lead to the same onAvatar call.
   */
  @Override public void doClick(View view) {
    activity.onAvatar();
  }
}
