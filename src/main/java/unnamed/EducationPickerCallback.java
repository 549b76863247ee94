/*
 * Option-picker callback for registration that shows the chosen education label and saves the
 * option id through the activity's static setter.
 */
package unnamed;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;

public class EducationPickerCallback implements ProfileOptionsPicker.OnProfileOptionSelectedListener {
  final RegisterBaseInfoActivity activity;

  public EducationPickerCallback(RegisterBaseInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onOptionSelected(int id, String value) {
    activity.mEducationText.setText(value);
    RegisterBaseInfoActivity.setEducationId(activity,id);
  }
}
