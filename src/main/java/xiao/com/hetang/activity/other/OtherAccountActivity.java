/*
 * Read-only profile screen for another user. start() puts the profile into the Intent as JSON
 * under "userInfo". initData parses it back into userInfo, sets the title to the nickname, then
 * fills the basic and the other fields. Most fields come from id lookups in the RegionDictionary
 * singleton. When a lookup gives null or an empty string, setText is skipped and the layout's own
 * text stays. The Up (home) menu item closes the screen.
 */
package xiao.com.hetang.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;

import unnamed.RegionDictionary;
import unnamed.UserProfileResponse;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;

public class OtherAccountActivity extends BaseFragmentActivity {

	/**
	 * The profile travels in the Intent as JSON, so a screen the system recreates reads it again.
	 * Open this screen only through start().
	 */
	public static void start(Activity activity, UserProfileResponse.UserProfile userInfo) {
		activity.startActivity(new Intent(activity, OtherAccountActivity.class)
				.putExtra("userInfo", new Gson().toJson(userInfo)));
	}
	/**
	 * This is assigned only in initData, from the Intent JSON, and every fill method reads it.
	 */
	private UserProfileResponse.UserProfile userInfo;

	@Bind(R.id.text_name)
	TextView mNicknameText;

	@Bind(R.id.text_sex)
	TextView mSexText;
	@Bind(R.id.text_birthday)
	TextView mBirthdayText;
	@Bind(R.id.text_constellation)
	TextView mConstellationText;

	@Bind(R.id.text_live)
	TextView mLiveText;
	@Bind(R.id.text_heigth)
	TextView mHeightText;
	@Bind(R.id.text_birth_place)
	TextView mBirthPlaceText;


	@Bind(R.id.text_income)
	TextView mIncomeText;
	@Bind(R.id.text_education)
	TextView mEducationText;
	@Bind(R.id.text_housing_status)
	TextView mHousingStatusText;
	@Bind(R.id.text_car_status)
	TextView mCarStatusText;
	@Bind(R.id.text_account)
	TextView mAccountText;

	@Bind(R.id.text_marital_status)
	TextView mMaritalStatusText;
	@Bind(R.id.text_occupation)
	TextView mOccupationText;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_other_account;
	}

	@Override
	protected void initData() {
		// The "userInfo" key must match the one start() writes, or the profile cannot be read
		// back.
		userInfo = new Gson().fromJson(getIntent().getStringExtra("userInfo"),
				UserProfileResponse.UserProfile.class);
		setCustomTitle(userInfo.nickName);
		fillBasicInfo();
		fillOtherInfo();
	}

	private void fillBasicInfo() {
		mNicknameText.setText(userInfo.nickName);
		// Only 1 shows 男, and any other value, 0 included, shows 女.
		mSexText.setText(userInfo.sex == 1 ? "男" : "女");
		// Birthday and constellation are set without an emptiness check, so a missing value blanks
		// the field instead of keeping the layout text.
		mBirthdayText.setText(userInfo.birthday);
		mConstellationText.setText(userInfo.constellation);
		// The value is joined with the unit, so a height of 170 shows as "170cm".
		mHeightText.setText(userInfo.height+"cm");

		// Each dictionary lookup is applied only when it gives non-empty text, so an unknown id
		// leaves the field's layout text.
		String education_str = RegionDictionary.getInstance().getEducationName(userInfo.educationId);
		if (!TextUtils.isEmpty(education_str)) {
			mEducationText.setText(education_str);
		}
		// The same region lookup serves birthplace, residence and account, each with its own
		// province and city id pair.
		String birth_str = RegionDictionary.getInstance().getRegionName(
				userInfo.birthPlaceProvinceId, userInfo.birthPlaceCityId);
		if (!TextUtils.isEmpty(birth_str)) {
			mBirthPlaceText.setText(birth_str);
		}
		String live_str = RegionDictionary.getInstance().getRegionName(userInfo.liveProvinceId,
				userInfo.liveCityId);
		if (!TextUtils.isEmpty(live_str)) {
			mLiveText.setText(live_str);
		}


	}

	private void fillOtherInfo() {

		String income_str = RegionDictionary.getInstance().getIncomeName(userInfo.incomeId);
		if (!TextUtils.isEmpty(income_str)) {
			mIncomeText.setText(income_str);
		}
		String housing_str = RegionDictionary.getInstance().getHouseStatusName(
				userInfo.houseStatusId);
		if (!TextUtils.isEmpty(housing_str)) {
			mHousingStatusText.setText(housing_str);
		}
		String carStatus_str = RegionDictionary.getInstance()
				.getCarStatusName(userInfo.carStatusId);
		if (!TextUtils.isEmpty(carStatus_str)) {
			mCarStatusText.setText(carStatus_str);
		}
		String account_str = RegionDictionary.getInstance().getRegionName(
				userInfo.accountProvinceId,
				userInfo.accountCityId);
		if (!TextUtils.isEmpty(account_str)) {
			mAccountText.setText(account_str);
		}
		String marriage_str = RegionDictionary.getInstance().getMaritalStatus(
				userInfo.maritalStatusId);
		if (!TextUtils.isEmpty(marriage_str)) {
			mMaritalStatusText.setText(marriage_str);
		}
		// Occupation is free text taken straight from the profile, with no dictionary lookup.
		if (!TextUtils.isEmpty(userInfo.occupation)) {
			mOccupationText.setText(userInfo.occupation);
		}
	}
	
	


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up closes this screen rather than opening a parent screen, and other items go to the
		// base class.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
