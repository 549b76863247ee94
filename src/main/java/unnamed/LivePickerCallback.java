/*
 * City-picker callback for registration. It shows the chosen place text and saves the province and
 * city ids through the activity's static setters for the live location.
 */
package unnamed;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;

public class LivePickerCallback implements CityPicker.OnCitySelectListener {
  final RegisterBaseInfoActivity activity;

  public LivePickerCallback(RegisterBaseInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onCitySelected(String text, int provinceId, int cityId) {
    activity.mLiveText.setText(text);
    RegisterBaseInfoActivity.setLiveProvinceId(activity,provinceId);
    RegisterBaseInfoActivity.setLiveCityId(activity,cityId);
  }
}
