/*
 * Option-picker callback that shows the chosen occupation label on the account screen and saves
 * the option id through the activity's static setter.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class OccupationPickerCallback implements ProfileOptionsPicker.OnProfileOptionSelectedListener {
  final MyAccountActivity activity;

  public OccupationPickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onOptionSelected(int id, String value) {
    activity.mOccupationText.setText(value);
    MyAccountActivity.setOccupationId(activity,id);
  }
}
