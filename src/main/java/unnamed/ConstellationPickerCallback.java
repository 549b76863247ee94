/*
 * Option-picker callback that lets the user set the constellation directly. It saves the option id
 * as the constellation index and shows the label.
 */
package unnamed;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;

public class ConstellationPickerCallback implements ProfileOptionsPicker.OnProfileOptionSelectedListener {
  final RegisterBaseInfoActivity activity;

  public ConstellationPickerCallback(RegisterBaseInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * This writes the same index and text that a birthday pick derives, so whichever of the two runs
   * last wins.
   */
  @Override public void onOptionSelected(int id, String value) {
    RegisterBaseInfoActivity.setConstellationIndex(activity,id);
    activity.mConstellationText.setText(value);
  }
}
