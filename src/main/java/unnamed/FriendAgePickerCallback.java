/*
 * Age-range callback for the account screen. It saves the min and max option ids and their value
 * strings, then shows the range text built by the activity's formatter.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class FriendAgePickerCallback implements AgePickerDialog.OnAgeSelectedListener {
  final MyAccountActivity activity;

  public FriendAgePickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * All four values are stored before the label is built, and the label uses the value strings
   * rather than the ids.
   */
  @Override public void onSelected(int minId, String minValue, int maxId, String maxValue) {
    MyAccountActivity.setFriendAgeMinId(activity,minId);
    MyAccountActivity.setFriendAgeMaxId(activity,maxId);
    MyAccountActivity.setFriendAgeMin(activity,minValue);
    MyAccountActivity.setFriendAgeMax(activity,maxValue);
    activity.mFriendAgeText.setText(MyAccountActivity.getFormatter(activity).formatAgeRange(minValue, maxValue));
  }
}
