/*
 * Option-picker callback that shows the chosen housing status label on the account screen and
 * saves the option id through the activity's static setter.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class HousingStatusPickerCallback implements ProfileOptionsPicker.OnProfileOptionSelectedListener {
  final MyAccountActivity activity;

  public HousingStatusPickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onOptionSelected(int id, String value) {
    activity.mHousingStatusText.setText(value);
    MyAccountActivity.setHousingStatusId(activity,id);
  }
}
