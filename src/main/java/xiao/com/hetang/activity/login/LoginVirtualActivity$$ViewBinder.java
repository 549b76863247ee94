/*
 * Binds LoginVirtualActivity's login button and three spinners to their views in bind, and nulls
 * all four fields in unbind. The login button is both stored and given a click listener that holds
 * this binder and the target.
 */
package xiao.com.hetang.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.ButterKnife;

import unnamed.LoginVirtualClickListener;

import xiao.com.hetang.R;

public class LoginVirtualActivity$$ViewBinder<T extends LoginVirtualActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the method, so its error label names both; castView
        // then checks the type under the field label alone.
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'login'");
        target.mLoginBtn = (Button) finder.castView(view, R.id.btn_login, "field 'mLoginBtn'");
        view.setOnClickListener(new LoginVirtualClickListener(this, target));
        view = finder.findRequiredView(source, R.id.spinner_city, "field 'mCitySpinner'");
        target.mCitySpinner = (Spinner) finder.castView(view, R.id.spinner_city, "field 'mCitySpinner'");
        view = finder.findRequiredView(source, R.id.spinner_sex, "field 'mSexSpinner'");
        target.mSexSpinner = (Spinner) finder.castView(view, R.id.spinner_sex, "field 'mSexSpinner'");
        view = finder.findRequiredView(source, R.id.spinner_id, "field 'mIdSpinner'");
        target.mIdSpinner = (Spinner) finder.castView(view, R.id.spinner_id, "field 'mIdSpinner'");
    }

    @Override
    public void unbind(T target) {
        target.mLoginBtn = null;
        target.mCitySpinner = null;
        target.mSexSpinner = null;
        target.mIdSpinner = null;
    }
}
