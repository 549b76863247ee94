/*
 * Binds the registration profile screen's layout to its view fields and its clickable rows. bind
 * looks each id up in source, casts the view and stores it in the matching field of target, then
 * attaches one listener to each of the seven rows and to the register button. Each listener is
 * built from this binder and the target. unbind clears only the eight view fields.
 */
package xiao.com.hetang.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.BirthdayClickListener;
import unnamed.ConstellationClickListener;
import unnamed.BirthPlaceClickListener;
import unnamed.EducationClickListener;
import unnamed.HeightClickListener;
import unnamed.LiveClickListener;
import unnamed.RegisterClickListener;
import unnamed.RegisterSexClickListener;

import xiao.com.hetang.R;

/**
 * DESC:  完备资料绑定器
 */
public class RegisterBaseInfoActivity$$ViewBinder<T extends RegisterBaseInfoActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup here is required, so the layout must contain all eight field ids and all eight
     * click ids. The quoted string only names the field or method in the error ButterKnife raises
     * when an id is absent.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each result is used before the next lookup
        // replaces it.
        View view;
        // field mNicknameEdit @UI
        view = (View) finder.findRequiredView(source, R.id.edit_nickname, "field 'mNicknameEdit'");
        // castView returns the view as the field's declared type, EditText for this field and
        // TextView for the rest.
        target.mNicknameEdit = finder.castView(view, R.id.edit_nickname, "field 'mNicknameEdit'");

        // field mSexText @UI
        view = (View) finder.findRequiredView(source, R.id.text_sex, "field 'mSexText'");
        // Binding the sex label matters beyond display, because the activity derives the sex code
        // it submits from this label's text.
        target.mSexText = finder.castView(view, R.id.text_sex, "field 'mSexText'");
        // field mBirthdayText @UI
        view = (View) finder.findRequiredView(source, R.id.text_birthday, "field 'mBirthdayText'");
        target.mBirthdayText = finder.castView(view, R.id.text_birthday, "field 'mBirthdayText'");
        // field mConstellationText @UI
        view = (View) finder.findRequiredView(source, R.id.text_constellation, "field 'mConstellationText'");
        target.mConstellationText = finder.castView(view, R.id.text_constellation, "field 'mConstellationText'");
        // field mLiveText @UI
        view = (View) finder.findRequiredView(source, R.id.text_live, "field 'mLiveText'");
        target.mLiveText = finder.castView(view, R.id.text_live, "field 'mLiveText'");
        // field mHeightText @UI
        view = (View) finder.findRequiredView(source, R.id.text_heigth, "field 'mHeightText'");
        // The resource id is spelled text_heigth, and it must stay that way to match the layout
        // and the activity's @Bind.
        target.mHeightText = finder.castView(view, R.id.text_heigth, "field 'mHeightText'");
        // field mBirthPlaceText @UI
        view = (View) finder.findRequiredView(source, R.id.text_birth_place, "field 'mBirthPlaceText'");
        target.mBirthPlaceText = finder.castView(view, R.id.text_birth_place, "field 'mBirthPlaceText'");
        // field mEducationText @UI
        view = (View) finder.findRequiredView(source, R.id.text_education, "field 'mEducationText'");
        target.mEducationText = finder.castView(view, R.id.text_education, "field 'mEducationText'");

        // 注册性别点击事件监听
        view = (View) finder.findRequiredView(source, R.id.rl_sex, "method 'onSex'");
        // From here on, each clickable row gets a listener built from this binder and the target,
        // rather than a reference to a method by name.
        view.setOnClickListener(new RegisterSexClickListener(this, target));

        // 注册生日点击事件监听
        view = (View) finder.findRequiredView(source, R.id.rl_brithday, "method 'onBrithday'");
        // The resource id is spelled rl_brithday, and it must match the layout exactly.
        view.setOnClickListener(new BirthdayClickListener(this,target));

        // 注册星座点击事件监听
        view = (View) finder.findRequiredView(source, R.id.rl_constellation, "method 'onConstellation'");
        view.setOnClickListener(new ConstellationClickListener(this,target));

        // 注册基本信息点击事件监听
        view = (View) finder.findRequiredView(source, R.id.rl_live, "method 'onLive'");
        view.setOnClickListener(new LiveClickListener(this,target));

        // 注册基本信息点击事件监听
        view = (View) finder.findRequiredView(source, R.id.rl_birth_place, "method 'onBirthPlace'");
        view.setOnClickListener(new BirthPlaceClickListener(this,target));

        // 注册基本信息点击事件监听
        view = (View) finder.findRequiredView(source, R.id.rl_education, "method 'onEducation'");
        view.setOnClickListener(new EducationClickListener(this,target));

        // 注册基本信息点击事件监听
        view = (View) finder.findRequiredView(source, R.id.rl_height, "method 'onHeight'");
        view.setOnClickListener(new HeightClickListener(this,target));

        // 注册基本信息点击事件监听
        view = (View) finder.findRequiredView(source, R.id.btn_register, "method 'onRegister'");
        // The register button is wired the same way as the rows, and its lookup is just as
        // required.
        view.setOnClickListener(new RegisterClickListener(this,target));

    }

    /**
     * The listeners attached in bind are not removed, so they remain on their views after unbind.
     */
    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views, so stale views are not
        // reached through them.
        target.mNicknameEdit = null;
        target.mSexText = null;
        target.mBirthdayText = null;
        target.mConstellationText = null;
        target.mLiveText = null;
        target.mHeightText = null;
        target.mBirthPlaceText = null;
        target.mEducationText = null;
    }

}
