/*
 * Option-picker callback that shows the chosen car status label on the account screen and saves
 * the option id through the activity's static setter.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class CarStatusPickerCallback implements ProfileOptionsPicker.OnProfileOptionSelectedListener {
  final MyAccountActivity activity;

  public CarStatusPickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onOptionSelected(int id, String value) {
    activity.mCarStatusText.setText(value);
    MyAccountActivity.setCarStatusId(activity,id);
  }
}
