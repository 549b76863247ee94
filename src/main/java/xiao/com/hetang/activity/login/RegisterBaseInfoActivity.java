/*
 * Collects a new user's basic profile before the identity card step. initData seeds the nickname
 * and sex from the launching intent and creates the presenter. Each row click opens a picker
 * seeded from the stored selection, and the static setters let the callback classes store new
 * selections. onRegister checks the form in a fixed order, builds an AccountEntity, passes it to
 * the presenter and opens IdCardActivity with it. Back and home both go through confirmExit, and a
 * static reference to the latest screen lets finishInstance close it from elsewhere.
 */
package xiao.com.hetang.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import unnamed.AccountEntity;
import unnamed.BirthPlacePickerCallback;
import unnamed.BirthdayPickerCallback;
import unnamed.CityPicker;
import unnamed.ConstellationPickerCallback;
import unnamed.DatePicker;
import unnamed.EducationPickerCallback;
import unnamed.HeightPickerCallback;
import unnamed.ImagePicker;
import unnamed.LivePickerCallback;
import unnamed.ProfileOptionsPicker;
import unnamed.RegisterInfoPresenter;
import unnamed.ResourceHelper;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.activity.certification.IdCardActivity;

public class RegisterBaseInfoActivity extends BaseFragmentActivity {

	@Bind(R.id.edit_nickname)
	EditText mNicknameEdit;
	@Bind(R.id.text_sex)
	TextView mSexText;

	@Bind(R.id.text_birthday)
	public TextView mBirthdayText;

	@Bind(R.id.text_constellation)
	public TextView mConstellationText;

	@Bind(R.id.text_live)
	public TextView mLiveText;

	@Bind(R.id.text_heigth)
	public TextView mHeightText;

	@Bind(R.id.text_birth_place)
	public TextView mBirthPlaceText;

	@Bind(R.id.text_education)
	public TextView mEducationText;

	/**
	 * Holds the most recently created screen so finishInstance can close it. onDestroy clears it
	 * when that screen goes.
	 */
	private static RegisterBaseInfoActivity instance;
	/**
	 * Created with a limit of one image in initData.
	 */
	private ImagePicker imagePicker;
	/**
	 * Stay 0 until a date is chosen or the birthday picker first opens. A zero year is what
	 * triggers the default date.
	 */
	private int birthYear, birthMonth, birthDay;
	/**
	 * Province and city ids passed to CityPicker.selectItems, and 0 when nothing has been chosen
	 * yet. onRegister copies them, but it validates residence by its label only.
	 */
	private int liveProvinceId, liveCityId;
	private int birthPlaceProvinceId, birthPlaceCityId;
	private int constellationIndex;
	/**
	 * Used only to seed the height picker. onRegister submits the height label text, not this
	 * value.
	 */
	private int heightValue;
	private int educationId;
	private RegisterInfoPresenter presenter;

	private String baseId;
	/**
	 * Replaced by a new entity on each successful onRegister.
	 */
	private AccountEntity baseInfo;

	/**
	 * Static accessors for the picker callbacks, which keep the chosen values here.
	 */
	public static void setBirthYear(RegisterBaseInfoActivity activity, int year) {
		activity.birthYear = year;
	}

	public static void setBirthMonth(RegisterBaseInfoActivity activity, int month) {
		activity.birthMonth = month;
	}

	public static void setBirthDay(RegisterBaseInfoActivity activity, int day) {
		activity.birthDay = day;
	}

	public static int getBirthMonth(RegisterBaseInfoActivity activity) {
		return activity.birthMonth;
	}

	public static int getBirthDay(RegisterBaseInfoActivity activity) {
		return activity.birthDay;
	}

	public static void setConstellationIndex(RegisterBaseInfoActivity activity, int index) {
		activity.constellationIndex = index;
	}

	public static void setHeightValue(RegisterBaseInfoActivity activity, int value) {
		activity.heightValue = value;
	}

	public static void setEducationId(RegisterBaseInfoActivity activity, int id) {
		activity.educationId = id;
	}

	public static void setLiveProvinceId(RegisterBaseInfoActivity activity, int id) {
		activity.liveProvinceId = id;
	}

	public static void setLiveCityId(RegisterBaseInfoActivity activity, int id) {
		activity.liveCityId = id;
	}

	public static void setBirthPlaceProvinceId(RegisterBaseInfoActivity activity, int id) {
		activity.birthPlaceProvinceId = id;
	}

	public static void setBirthPlaceCityId(RegisterBaseInfoActivity activity, int id) {
		activity.birthPlaceCityId = id;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_base_info;
	}

	@Override
	protected void initData() {
		// Setting the static reference here means a newer screen replaces an older one as the
		// target of finishInstance.
		setActionBarTitle("基本资料");
		instance = this;
		presenter = new RegisterInfoPresenter(this);
		imagePicker = new ImagePicker(this);
		imagePicker.setMaxCount(1);

		baseId = getIntent().getStringExtra("bId");
		String nickString = getIntent().getStringExtra("nickName");
		// A missing "sex" extra defaults to 0, which shows "女". getSexCode maps that label back to
		// 0, so the code round-trips.
		int sex = getIntent().getIntExtra("sex", 0);
		mNicknameEdit.setText(nickString);
		mSexText.setText(sex == 0 ? "女" : "男");
	}

	@OnClick(R.id.rl_sex)
	public void onSex() {
		// Flips the label: "女" gives code 0, so the label becomes "男", and any other text gives 1,
		// so it becomes "女".
		int sexCode = getSexCode();
		mSexText.setText(sexCode == 0 ? "男" : "女");
	}

	@OnClick(R.id.rl_brithday)
	public void onBrithday() {
		// The default date is written into the fields, so the next opening starts from 1987, 6, 15
		// even if the picker was dismissed.
		if (birthYear == 0) {
			birthYear = 1987;
			birthMonth = 6;
			birthDay = 15;
		}
		new DatePicker(this).setDate(birthYear, birthMonth, birthDay)
				.setListener(new BirthdayPickerCallback(this))
				.show();
	}

	@OnClick(R.id.rl_constellation)
	public void onConstellation() {
		new ProfileOptionsPicker(activity, ProfileOptionsPicker.ProfileType.TYPE_CONSTELLATION)
				.setSelection(constellationIndex)
				.setListener(new ConstellationPickerCallback(this))
				.show();
	}

	@OnClick(R.id.rl_live)
	public void onLive() {
		new CityPicker(activity)
				.setTitle("居住地")
				.selectItems(liveProvinceId, liveCityId)
				.setOnCitySelectListener(new LivePickerCallback(this))
				.show();
	}

	@OnClick(R.id.rl_birth_place)
	public void onBirthPlace() {
		new CityPicker(activity)
				.setTitle("家乡")
				.selectItems(birthPlaceProvinceId, birthPlaceCityId)
				.setOnCitySelectListener(new BirthPlacePickerCallback(this))
				.show();
	}

	@OnClick(R.id.rl_education)
	public void onEducation() {
		// The default is stored in the field. Opening this picker once, even without choosing,
		// makes confirmExit treat the form as edited; onRegister checks the label instead.
		if (educationId == 0)
			educationId = 3;
		new ProfileOptionsPicker(activity, ProfileOptionsPicker.ProfileType.TYPE_EDUCATION)
				.setSelection(educationId)
				.setListener(new EducationPickerCallback(this))
				.show();
	}

	@OnClick(R.id.rl_height)
	public void onHeight() {
		if (heightValue == 0)
			heightValue = 20;
		new ProfileOptionsPicker(activity, ProfileOptionsPicker.ProfileType.TYPE_HEIGHT)
				.setSelection(heightValue)
				.setListener(new HeightPickerCallback(this))
				.show();
	}

	@OnClick(R.id.btn_register)
	public void onRegister() {
		// baseId comes from the "bId" extra, so a launch without it can never pass this point.
		if (TextUtils.isEmpty(baseId)) {
			ToastUtil.showShortToast(activity, "用户id错误");
			return;
		}

		String nickname = mNicknameEdit.getText().toString();
		if (TextUtils.isEmpty(nickname)) {
			ToastUtil.showShortToast(activity, "请填写昵称");
			return;
		}

		String birthday = mBirthdayText.getText().toString();
		if (TextUtils.isEmpty(birthday)) {
			ToastUtil.showShortToast(activity, "请填写出生日期");
			return;
		}
		String constellation = mConstellationText.getText().toString();
		if (TextUtils.isEmpty(constellation)) {
			ToastUtil.showShortToast(activity, "请填写星座");
			return;
		}

		String liveProvince = mLiveText.getText().toString();
		if (TextUtils.isEmpty(liveProvince)) {
			ToastUtil.showShortToast(activity, "请选择居住地");
			return;
		}

		String height = mHeightText.getText().toString();
		if (TextUtils.isEmpty(height)) {
			ToastUtil.showShortToast(activity, "请选择身高");
			return;
		}

		// Birth place is checked by id rather than by label text, unlike the fields above and below.
		if (birthPlaceProvinceId <= 0 || birthPlaceCityId <= 0) {
			ToastUtil.showShortToast(activity, "请填写籍贯");
			return;
		}

		if (TextUtils.isEmpty(mEducationText.getText().toString())) {
			ToastUtil.showShortToast(activity, "请填写学历");
			return;
		}

		baseInfo = new AccountEntity();
		baseInfo.bId = baseId;
		baseInfo.nickName = nickname;
		// Sex is read back from the label rather than stored separately, so the submitted code
		// always matches what the user sees.
		baseInfo.sex = getSexCode();
		baseInfo.birthday = birthday;
		baseInfo.constellation = constellation;
		baseInfo.height = height;
		baseInfo.liveProvinceId = liveProvinceId;
		baseInfo.liveCityId = liveCityId;
		baseInfo.birthPlaceProvinceId = birthPlaceProvinceId;
		baseInfo.birthPlaceCityId = birthPlaceCityId;
		baseInfo.educationId = educationId;

		// IdCardActivity is started right after this call returns, without waiting on any result
		// from the presenter. It carries the same entity under the "baseInfo" extra.
		presenter.saveRegisterInfo(baseInfo);
		Intent intent = new Intent(activity, IdCardActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("baseInfo", baseInfo);
		intent.putExtras(bundle);
		startActivity(intent);

	}

	private int getSexCode() {
		String sexString = mSexText.getText().toString();
		// Any text other than "女", including an empty label, yields 1.
		return "女".equals(sexString) ? 0 : 1;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// confirmExit runs here, and the item is then still passed to the superclass, whose return
		// value is used.
		if (item.getItemId() == android.R.id.home) {
			confirmExit();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 acts on the first press only, so holding back runs confirmExit once.
		// Returning true keeps the default back handling from finishing the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			confirmExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// Finishes directly when nothing was entered, otherwise asks before quitting
	public void confirmExit() {
		// Sex is never considered, and the nickname is usually prefilled from the intent. So the
		// quit dialog normally shows unless the nickname has been cleared.
		boolean isEmpty = true;
		if (!TextUtils.isEmpty(mNicknameEdit.getText().toString())) {
			isEmpty = false;
		}
		if (!TextUtils.isEmpty(mBirthdayText.getText().toString())) {
			isEmpty = false;
		}
		if (!TextUtils.isEmpty(mConstellationText.getText().toString())) {
			isEmpty = false;
		}
		if (!TextUtils.isEmpty(mLiveText.getText().toString())) {
			isEmpty = false;
		}
		if (!TextUtils.isEmpty(mHeightText.getText().toString())) {
			isEmpty = false;
		}
		// A hometown counts as entered if either id is set, while onRegister requires both ids to
		// be set.
		if (birthPlaceProvinceId > 0 || birthPlaceCityId > 0) {
			isEmpty = false;
		}
		if (educationId > 0) {
			isEmpty = false;
		}
		if (!isEmpty) {
			showQuitDialog(ResourceHelper.getString(activity, R.string.account_edit_quit), "基本资料");
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// The identity check stops an older screen being destroyed late from clearing the
		// reference to a newer one.
		if (instance == this)
			instance = null;
		super.onDestroy();
	}

	/**
	 * Does nothing when no screen is recorded, so it can be called at any time.
	 */
	public static void finishInstance() {
		if (instance != null)
			instance.finish();
	}
}
