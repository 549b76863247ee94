/*
 * Option-picker callback that shows the preferred partner income label on the account screen and
 * saves the option id through a static setter.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class FriendIncomePickerCallback implements ProfileOptionsPicker.OnProfileOptionSelectedListener {
  final MyAccountActivity activity;

  public FriendIncomePickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onOptionSelected(int id, String value) {
    activity.mFriendIncomeText.setText(value);
    MyAccountActivity.setFriendIncomeId(activity,id);
  }
}
