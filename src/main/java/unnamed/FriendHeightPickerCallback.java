/*
 * Height-range callback for the account screen. It saves the min and max option ids and their
 * value strings, then shows the range produced by the activity formatter's formatHeightRange.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class FriendHeightPickerCallback implements HeightPicker.OnHeightSelectedListener {
  final MyAccountActivity activity;

  public FriendHeightPickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * The ids and the strings are stored separately. Only the strings feed the displayed range, so
   * the ids never affect the label.
   */
  @Override public void onHeightSelected(int minId, String minValue, int maxId, String maxValue) {
    MyAccountActivity.setFriendHeightMinId(activity,minId);
    MyAccountActivity.setFriendHeightMaxId(activity,maxId);
    MyAccountActivity.setFriendHeightMin(activity,minValue);
    MyAccountActivity.setFriendHeightMax(activity,maxValue);
    activity.mFriendHeightText.setText(MyAccountActivity.getFormatter(activity).formatHeightRange(minValue, maxValue));
  }
}
