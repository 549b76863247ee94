/*
 * Connects MyAccountActivity to its layout. bind looks up each view by resource id in source and
 * casts it into the matching field of target. For each tappable view, it attaches a click listener
 * built from this binder and target. unbind later clears the same fields, so the fields hold views
 * only between the two calls. The third argument of every lookup is just the text that describes
 * the field or method when the view cannot be found.
 */
package xiao.com.hetang.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.AccountClickListener;
import unnamed.AvatarClickListener;
import unnamed.CarStatusClickListener;
import unnamed.EditAvatarClickListener;
import unnamed.FriendAgeClickListener;
import unnamed.FriendEducationClickListener;
import unnamed.FriendHeightClickListener;
import unnamed.FriendIncomeClickListener;
import unnamed.FriendLiveClickListener;
import unnamed.HousingStatusClickListener;
import unnamed.IncomeClickListener;
import unnamed.MaritalStatusClickListener;
import unnamed.MyLiveClickListener;
import unnamed.OccupationClickListener;

import xiao.com.hetang.R;

/**
 * Generic over T, so one binder serves MyAccountActivity and any subclass. Every field it writes
 * is package-visible or public in MyAccountActivity, which this code relies on by living in the
 * same package.
 */
public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails at once if its id is absent from source. A layout missing one of
   * these ids therefore stops binding part way, leaving earlier fields set and later ones null.
   * For any view that gets both a field and a listener, the field is assigned first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    // The avatar image is the only view here that gets both a field and a listener. The local view
    // still refers to it when setOnClickListener runs, so the listener must be attached before
    // view is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImg' and method 'onAvatar'");
    target.mAvatarImg = finder.castView(view, R.id.img_avatar, "field 'mAvatarImg'");
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_current_nickname, "field 'mNicknameText'");
    target.mNicknameText = finder.castView(view, R.id.text_current_nickname, "field 'mNicknameText'");
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'mNicknameEdit'");
    target.mNicknameEdit = finder.castView(view, R.id.edit_nickname, "field 'mNicknameEdit'");
    view = finder.findRequiredView(source, R.id.text_sex, "field 'mSexText'");
    target.mSexText = finder.castView(view, R.id.text_sex, "field 'mSexText'");
    view = finder.findRequiredView(source, R.id.text_birthday, "field 'mBirthdayText'");
    target.mBirthdayText = finder.castView(view, R.id.text_birthday, "field 'mBirthdayText'");
    view = finder.findRequiredView(source, R.id.text_constellation, "field 'mConstellationText'");
    target.mConstellationText = finder.castView(view, R.id.text_constellation, "field 'mConstellationText'");
    view = finder.findRequiredView(source, R.id.text_live, "field 'mLiveText'");
    target.mLiveText = finder.castView(view, R.id.text_live, "field 'mLiveText'");
    view = finder.findRequiredView(source, R.id.text_heigth, "field 'mHeightText'");
    target.mHeightText = finder.castView(view, R.id.text_heigth, "field 'mHeightText'");
    view = finder.findRequiredView(source, R.id.text_birth_place, "field 'mBirthPlaceText'");
    target.mBirthPlaceText = finder.castView(view, R.id.text_birth_place, "field 'mBirthPlaceText'");
    // The birth place and education row layouts are kept as fields but get no click listener here,
    // unlike the rows bound further down.
    view = finder.findRequiredView(source, R.id.rl_birth_place, "field 'mBirthPlaceRL'");
    target.mBirthPlaceRL = finder.castView(view, R.id.rl_birth_place, "field 'mBirthPlaceRL'");
    view = finder.findRequiredView(source, R.id.text_income, "field 'mIncomeText'");
    target.mIncomeText = finder.castView(view, R.id.text_income, "field 'mIncomeText'");
    view = finder.findRequiredView(source, R.id.text_education, "field 'mEducationText'");
    target.mEducationText = finder.castView(view, R.id.text_education, "field 'mEducationText'");
    view = finder.findRequiredView(source, R.id.rl_education, "field 'mEducationRL'");
    target.mEducationRL = finder.castView(view, R.id.rl_education, "field 'mEducationRL'");
    view = finder.findRequiredView(source, R.id.text_housing_status, "field 'mHousingStatusText'");
    target.mHousingStatusText = finder.castView(view, R.id.text_housing_status, "field 'mHousingStatusText'");
    view = finder.findRequiredView(source, R.id.text_car_status, "field 'mCarStatusText'");
    target.mCarStatusText = finder.castView(view, R.id.text_car_status, "field 'mCarStatusText'");
    view = finder.findRequiredView(source, R.id.text_account, "field 'mAccountText'");
    target.mAccountText = finder.castView(view, R.id.text_account, "field 'mAccountText'");
    view = finder.findRequiredView(source, R.id.edit_company, "field 'mCompanyEdit'");
    target.mCompanyEdit = finder.castView(view, R.id.edit_company, "field 'mCompanyEdit'");
    view = finder.findRequiredView(source, R.id.text_marital_status, "field 'mMaritalStatusText'");
    target.mMaritalStatusText = finder.castView(view, R.id.text_marital_status, "field 'mMaritalStatusText'");
    view = finder.findRequiredView(source, R.id.text_occupation, "field 'mOccupationText'");
    target.mOccupationText = finder.castView(view, R.id.text_occupation, "field 'mOccupationText'");
    view = finder.findRequiredView(source, R.id.text_friend_age, "field 'mFriendAgeText'");
    target.mFriendAgeText = finder.castView(view, R.id.text_friend_age, "field 'mFriendAgeText'");
    view = finder.findRequiredView(source, R.id.text_friend_height, "field 'mFriendHeightText'");
    target.mFriendHeightText = finder.castView(view, R.id.text_friend_height, "field 'mFriendHeightText'");
    view = finder.findRequiredView(source, R.id.text_friend_live, "field 'mFriendLiveText'");
    target.mFriendLiveText = finder.castView(view, R.id.text_friend_live, "field 'mFriendLiveText'");
    view = finder.findRequiredView(source, R.id.text_friend_education, "field 'mFriendEducationText'");
    target.mFriendEducationText = finder.castView(view, R.id.text_friend_education, "field 'mFriendEducationText'");
    view = finder.findRequiredView(source, R.id.text_friend_income, "field 'mFriendIncomeText'");
    target.mFriendIncomeText = finder.castView(view, R.id.text_friend_income, "field 'mFriendIncomeText'");
    // From here on, rows are looked up only to attach listeners and none is stored in a field, so
    // unbind has nothing to clear for them. Each listener gets this binder and target. The
    // description names the target's handler for that id, e.g. onEditAvatar for the avatar row.
    view = finder.findRequiredView(source, R.id.rl_my_avater, "method 'onEditAvatar'");
    view.setOnClickListener(new EditAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_live, "method 'onLive'");
    view.setOnClickListener(new MyLiveClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_income, "method 'onIncome'");
    view.setOnClickListener(new IncomeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_housing_status, "method 'onHousingStatus'");
    view.setOnClickListener(new HousingStatusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_car_status, "method 'onCarStatus'");
    view.setOnClickListener(new CarStatusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_account, "method 'onAccount'");
    view.setOnClickListener(new AccountClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_marital_status, "method 'onMaritalStatus'");
    view.setOnClickListener(new MaritalStatusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_occupation, "method 'onOccupation'");
    view.setOnClickListener(new OccupationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_friend_age, "method 'onFriendAge'");
    view.setOnClickListener(new FriendAgeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_friend_height, "method 'onFriendHeight'");
    view.setOnClickListener(new FriendHeightClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_friend_live, "method 'onFriendLive'");
    view.setOnClickListener(new FriendLiveClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_friend_education, "method 'onFriendEducation'");
    view.setOnClickListener(new FriendEducationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_friend_income, "method 'onFriendIncome'");
    view.setOnClickListener(new FriendIncomeClickListener(this, target));
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity stops holding the
   * views. The listeners set in bind stay on the views themselves. Any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mAvatarImg = null;
    target.mNicknameText = null;
    target.mNicknameEdit = null;
    target.mSexText = null;
    target.mBirthdayText = null;
    target.mConstellationText = null;
    target.mLiveText = null;
    target.mHeightText = null;
    target.mBirthPlaceText = null;
    target.mBirthPlaceRL = null;
    target.mIncomeText = null;
    target.mEducationText = null;
    target.mEducationRL = null;
    target.mHousingStatusText = null;
    target.mCarStatusText = null;
    target.mAccountText = null;
    target.mCompanyEdit = null;
    target.mMaritalStatusText = null;
    target.mOccupationText = null;
    target.mFriendAgeText = null;
    target.mFriendHeightText = null;
    target.mFriendLiveText = null;
    target.mFriendEducationText = null;
    target.mFriendIncomeText = null;
  }
}
