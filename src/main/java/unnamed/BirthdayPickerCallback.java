/*
 * Date-picker callback for registration. It stores the year, month and day on the activity and
 * shows the date text. It then derives a constellation from the stored month and day, reveals the
 * constellation row and its divider, and saves the matching option index.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;

public class BirthdayPickerCallback implements DatePicker.OnDateSelectedListener {
  final RegisterBaseInfoActivity activity;

  public BirthdayPickerCallback(RegisterBaseInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onDateSelected(String text, int year, int month, int day) {
    // The date parts must be stored first, because the constellation lookup below reads month and
    // day back from the activity.
    RegisterBaseInfoActivity.setBirthYear(activity,year);
    RegisterBaseInfoActivity.setBirthMonth(activity,month);
    RegisterBaseInfoActivity.setBirthDay(activity,day);
    activity.mBirthdayText.setText(text);
    // The constellation row is derived from the chosen birthday
    String constellation = ConstellationUtil.getConstellation(RegisterBaseInfoActivity.getBirthMonth(activity), RegisterBaseInfoActivity.getBirthDay(activity));
    activity.findViewById(R.id.rl_constellation).setVisibility(View.VISIBLE);
    activity.findViewById(R.id.divide_constellation).setVisibility(View.VISIBLE);
    activity.mConstellationText.setText(constellation);
    // The index comes from matching the derived constellation string against the profile options,
    // so the shown text and the stored index agree.
    RegisterBaseInfoActivity.setConstellationIndex(activity,ProfileOptionManager.getInstance().getConstellationIndex(constellation));
  }
}
