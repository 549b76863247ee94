/*
 * City-picker callback for the registration screen. It shows the picked birthplace text and saves
 * the province and city ids through the activity's static setters.
 */
package unnamed;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;

public class BirthPlacePickerCallback implements CityPicker.OnCitySelectListener {
  final RegisterBaseInfoActivity activity;

  public BirthPlacePickerCallback(RegisterBaseInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * The label is set before the ids. Nothing here reads the ids back, so that order has no effect.
   */
  @Override public void onCitySelected(String text, int provinceId, int cityId) {
    activity.mBirthPlaceText.setText(text);
    RegisterBaseInfoActivity.setBirthPlaceProvinceId(activity,provinceId);
    RegisterBaseInfoActivity.setBirthPlaceCityId(activity,cityId);
  }
}
