/*
 * Option-picker callback that shows the chosen marital status label on the account screen and
 * saves the option id through a static setter.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class MaritalStatusPickerCallback implements ProfileOptionsPicker.OnProfileOptionSelectedListener {
  final MyAccountActivity activity;

  public MaritalStatusPickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onOptionSelected(int id, String value) {
    activity.mMaritalStatusText.setText(value);
    MyAccountActivity.setMaritalStatusId(activity,id);
  }
}
