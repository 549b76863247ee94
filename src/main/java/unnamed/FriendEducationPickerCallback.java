/*
 * Option-picker callback that shows the preferred partner education label on the account screen
 * and saves its option id through a static setter.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class FriendEducationPickerCallback implements ProfileOptionsPicker.OnProfileOptionSelectedListener {
  final MyAccountActivity activity;

  public FriendEducationPickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onOptionSelected(int id, String value) {
    activity.mFriendEducationText.setText(value);
    MyAccountActivity.setFriendEducationId(activity,id);
  }
}
