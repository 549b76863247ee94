/*
 * Option-picker callback for registration that stores the chosen height and shows its label.
 */
package unnamed;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;

public class HeightPickerCallback implements ProfileOptionsPicker.OnProfileOptionSelectedListener {
  final RegisterBaseInfoActivity activity;

  public HeightPickerCallback(RegisterBaseInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * The option id, not the display string, is what is saved as the height value.
   */
  @Override public void onOptionSelected(int id, String value) {
    RegisterBaseInfoActivity.setHeightValue(activity,id);
    activity.mHeightText.setText(value);
  }
}
