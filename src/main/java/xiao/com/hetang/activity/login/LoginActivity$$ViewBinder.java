/*
 * Attaches LoginActivity's click handlers to its views. Four buttons get click listeners and the
 * page logo gets a long-click listener, each listener holding this binder and the target. No
 * fields of the activity are set, so unbind has nothing to clear.
 */
package xiao.com.hetang.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.LoginGettingAroundClickListener;
import unnamed.LoginQQClickListener;
import unnamed.LoginSinaClickListener;
import unnamed.LoginTestAccountLongClickListener;
import unnamed.LoginWechatClickListener;

import xiao.com.hetang.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted method name labels the error raised if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.btn_getting_around, "method 'onGettingAround'");
        view.setOnClickListener(new LoginGettingAroundClickListener(this, target));
        view = finder.findRequiredView(source, R.id.img_btn_qq, "method 'onLoginQQ'");
        view.setOnClickListener(new LoginQQClickListener(this, target));
        view = finder.findRequiredView(source, R.id.img_btn_wechat, "method 'onLoginWechat'");
        view.setOnClickListener(new LoginWechatClickListener(this, target));
        view = finder.findRequiredView(source, R.id.img_btn_sina, "method 'onLoginSina'");
        view.setOnClickListener(new LoginSinaClickListener(this, target));
        view = finder.findRequiredView(source, R.id.img_page_logo, "method 'loginTestAccount'");
        // Long-pressing the logo, not tapping it, reaches loginTestAccount.
        view.setOnLongClickListener(new LoginTestAccountLongClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
