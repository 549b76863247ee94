/*
 * City-picker callback for the account screen. It shows the chosen place text and saves the
 * province and city ids through the activity's static live setters.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class MyLivePickerCallback implements CityPicker.OnCitySelectListener {
  final MyAccountActivity activity;

  public MyLivePickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onCitySelected(String text, int provinceId, int cityId) {
    activity.mLiveText.setText(text);
    MyAccountActivity.setLiveProvinceId(activity,provinceId);
    MyAccountActivity.setLiveCityId(activity,cityId);
  }
}
