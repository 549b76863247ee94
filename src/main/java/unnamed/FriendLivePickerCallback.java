/*
 * Address-picker callback that shows the chosen place text and writes the province and city ids
 * straight into the activity's friendLive fields.
 */
package unnamed;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class FriendLivePickerCallback implements AddressPickerDialog.OnAddressSelectedListener {
  final MyAccountActivity activity;

  public FriendLivePickerCallback(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override public void onSelected(String text, int province, int city) {
    activity.mFriendLiveText.setText(text);
    activity.friendLiveProvinceId=province;
    activity.friendLiveCityId=city;
  }
}
