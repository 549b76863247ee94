/*
 * Settings screen that routes taps to other screens and to a presenter. initData sets the title
 * and creates settingController, so it must run before any click handler uses it. Feedback and
 * About open new activities, the update row calls a static update check, and clear cache and
 * logout go through the presenter. The presenter answers logout through the SettingView callbacks:
 * onRefresh moves to login and closes this screen and the main screen, while onError only shows a
 * failure toast.
 */
package xiao.com.hetang.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import unnamed.AppInitializer;
import unnamed.SettingPresenter;
import unnamed.SettingView;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.login.LoginActivity;
import xiao.com.hetang.activity.setting.AboutActivity;
import xiao.com.hetang.activity.setting.FeedbackActivity;

public class SettingActivity extends BaseFragmentActivity implements
		SettingView {

	@Bind(R.id.img_new)
	ImageView mNewImg;

	private SettingPresenter settingController;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initData() {

		setCustomTitle("设置");

		// The presenter is given this activity as its SettingView, which is how onRefresh and
		// onError get called.
		settingController = new SettingPresenter(this);

	}

	@OnClick(R.id.btn_logout)
	public void logout() {
		settingController.logout();
	}

	@OnClick({R.id.text_feedback, R.id.rl_update_app, R.id.text_clear_cache,
			R.id.text_about_hetang })
	public void onClick(View view) {
		// One handler serves four ids, so any new id added to the @OnClick list also needs a case
		// here; an id without a case does nothing.
		switch (view.getId()) {
		case R.id.text_feedback:
			startActivity(new Intent(activity, FeedbackActivity.class));
			break;
		case R.id.rl_update_app:
			AppInitializer.checkUpdate();
			break;
		case R.id.text_clear_cache:
			settingController.clearCache();
			// The hint is shown as soon as clearCache returns, because that call gives no result
			// to check.
			ToastUtil.showShortHint(activity, "清除缓存完成");
			break;
		case R.id.text_about_hetang:
			startActivity(new Intent(activity, AboutActivity.class));
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Login starts before this screen finishes, and MainActivity's instance is closed too, so
		// back from login has no signed-in screen left to return to.
		startActivity(new Intent(activity, LoginActivity.class));
		finish();
		MainActivity.finishInstance();
	}

	@Override
	public void onError(int code, String msg) {
		ToastUtil.showShortHint(activity, "登出失败");
	}

	@Override
	public boolean onBackClick() {
		// The screen is finished first, and the base class then decides the return value.
		finish();
		return super.onBackClick();
	}
}
