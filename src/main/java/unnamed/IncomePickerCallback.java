/*
 * Option-picker callback that shows the chosen income label on the account screen and saves the
 * option id through the activity's static setter.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class IncomePickerCallback implements ProfileOptionsPicker.OnProfileOptionSelectedListener {
  final MyAccountActivity activity;

  public IncomePickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onOptionSelected(int id, String value) {
    activity.mIncomeText.setText(value);
    MyAccountActivity.setIncomeId(activity,id);
  }
}
