/*
 * Binds OtherAccountActivity's fourteen profile TextViews through ButterKnife. bind finds each
 * view by id in the source, casts it to the field's type and assigns it to the matching field on
 * the target. No click listeners are attached. unbind sets the same fourteen fields back to null
 * so the activity no longer holds the views.
 */
package xiao.com.hetang.activity.other;

import android.view.View;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

public class OtherAccountActivity$$ViewBinder<T extends xiao.com.hetang.activity.other.OtherAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups are independent, so their order does not matter, but a missing id stops binding at
   * that point with an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout. castView then casts to
    // the declared field type, and the quoted text names the field in either error.
    view = finder.findRequiredView(source, R.id.text_name, "field 'mNicknameText'");
    target.mNicknameText = finder.castView(view, R.id.text_name, "field 'mNicknameText'");
    view = finder.findRequiredView(source, R.id.text_sex, "field 'mSexText'");
    target.mSexText = finder.castView(view, R.id.text_sex, "field 'mSexText'");
    view = finder.findRequiredView(source, R.id.text_birthday, "field 'mBirthdayText'");
    target.mBirthdayText = finder.castView(view, R.id.text_birthday, "field 'mBirthdayText'");
    view = finder.findRequiredView(source, R.id.text_constellation, "field 'mConstellationText'");
    target.mConstellationText = finder.castView(view, R.id.text_constellation, "field 'mConstellationText'");
    view = finder.findRequiredView(source, R.id.text_live, "field 'mLiveText'");
    target.mLiveText = finder.castView(view, R.id.text_live, "field 'mLiveText'");
    // The field is bound from the text_heigth id as written, and it must match the id used in the
    // layout and in the @Bind annotation.
    view = finder.findRequiredView(source, R.id.text_heigth, "field 'mHeightText'");
    target.mHeightText = finder.castView(view, R.id.text_heigth, "field 'mHeightText'");
    view = finder.findRequiredView(source, R.id.text_birth_place, "field 'mBirthPlaceText'");
    target.mBirthPlaceText = finder.castView(view, R.id.text_birth_place, "field 'mBirthPlaceText'");
    view = finder.findRequiredView(source, R.id.text_income, "field 'mIncomeText'");
    target.mIncomeText = finder.castView(view, R.id.text_income, "field 'mIncomeText'");
    view = finder.findRequiredView(source, R.id.text_education, "field 'mEducationText'");
    target.mEducationText = finder.castView(view, R.id.text_education, "field 'mEducationText'");
    view = finder.findRequiredView(source, R.id.text_housing_status, "field 'mHousingStatusText'");
    target.mHousingStatusText = finder.castView(view, R.id.text_housing_status, "field 'mHousingStatusText'");
    view = finder.findRequiredView(source, R.id.text_car_status, "field 'mCarStatusText'");
    target.mCarStatusText = finder.castView(view, R.id.text_car_status, "field 'mCarStatusText'");
    // In OtherAccountActivity this field is filled with a province and city region name, not with
    // an account identifier.
    view = finder.findRequiredView(source, R.id.text_account, "field 'mAccountText'");
    target.mAccountText = finder.castView(view, R.id.text_account, "field 'mAccountText'");
    view = finder.findRequiredView(source, R.id.text_marital_status, "field 'mMaritalStatusText'");
    target.mMaritalStatusText = finder.castView(view, R.id.text_marital_status, "field 'mMaritalStatusText'");
    view = finder.findRequiredView(source, R.id.text_occupation, "field 'mOccupationText'");
    target.mOccupationText = finder.castView(view, R.id.text_occupation, "field 'mOccupationText'");
  }

  /**
   * Every field that bind assigned is cleared here, so fields added to bind also need to be
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.mNicknameText = null;
    target.mSexText = null;
    target.mBirthdayText = null;
    target.mConstellationText = null;
    target.mLiveText = null;
    target.mHeightText = null;
    target.mBirthPlaceText = null;
    target.mIncomeText = null;
    target.mEducationText = null;
    target.mHousingStatusText = null;
    target.mCarStatusText = null;
    target.mAccountText = null;
    target.mMaritalStatusText = null;
    target.mOccupationText = null;
  }
}
