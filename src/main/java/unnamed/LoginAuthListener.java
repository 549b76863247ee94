/*
 * Receives the result of a social-platform authorization on the login screen. On success, the
 * platform and the returned info map go to the login presenter. On error or cancel, a short
 * "authorization failed" or "authorization cancelled" hint is shown.
 */
package unnamed;

import com.umeng.socialize.UMAuthListener;

import java.util.Map;

import xiao.com.hetang.activity.login.LoginActivity;

public class LoginAuthListener implements UMAuthListener {
    final LoginActivity activity;

    public LoginAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SocialMedia platform, int action, Map<String, String> info) {
        // The action code is ignored. Only the platform and the info map reach the presenter.
        LoginActivity.getPresenter(activity).loginByPlatform(platform, info);
    }

    @Override
    public void onError(SocialMedia platform, int action, Throwable t) {
        // The throwable is neither shown nor logged; the user sees only the fixed hint.
        ToastUtil.showShortHint(LoginActivity.getActivity(activity), "授权失败");
    }

    @Override
    public void onCancel(SocialMedia platform, int action) {
        ToastUtil.showShortHint(LoginActivity.getActivityContext(activity), "授权取消");
    }
}
