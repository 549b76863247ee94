/*
 * City-picker callback for the account screen. It shows the chosen place text and saves the
 * province and city ids through the activity's static setters.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class AccountPickerCallback implements CityPicker.OnCitySelectListener {
  final MyAccountActivity activity;

  public AccountPickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * The display text and the two ids arrive together, so the label and the stored ids stay in
   * step.
   */
  @Override public void onCitySelected(String text, int provinceId, int cityId) {
    activity.mAccountText.setText(text);
    MyAccountActivity.setAccountProvinceId(activity,provinceId);
    MyAccountActivity.setAccountCityId(activity,cityId);
  }
}
