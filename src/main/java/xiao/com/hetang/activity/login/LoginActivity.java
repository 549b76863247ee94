/*
 * Runs the sign-in screen: OAuth through UMShareAPI for QQ, WeChat and Sina, a way into browsing
 * without an account and, when AppConfig.debugEnabled is set, a test-account screen. OAuth
 * outcomes go to authListener. The presenter reports back through the LoginView callbacks, which
 * open the main screen, registration or ID checking. initData must run before any button handler,
 * since it creates shareApi and presenter.
 */
package xiao.com.hetang.activity.login;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;
import butterknife.OnLongClick;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;

import unnamed.AppConfig;
import unnamed.LoginAuthListener;
import unnamed.LoginPresenter;
import unnamed.SocialMedia;
import unnamed.ToastUtil;
import unnamed.LoginView;
import unnamed.UserProfileResponse;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.certification.IdCardActivity;

public class LoginActivity extends BaseFragmentActivity implements LoginView {
    private UMShareAPI shareApi;
    private UMAuthListener authListener = new LoginAuthListener(this);

    private LoginPresenter presenter;
    /**
     * Static accessors hand the private presenter and the base class's activity field to code
     * outside this class; the two Activity getters return the same object.
     */
    public static LoginPresenter getPresenter(LoginActivity activity) {
        return activity.presenter;
    }
    public static Activity getActivity(LoginActivity activity) {
        return activity.activity;
    }
    public static Activity getActivityContext(LoginActivity activity) {
        return activity.activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        hideActionBar();

        // Kept so the static finishInstance can finish this screen from elsewhere. Only the latest
        // instance is held.
        instance = this;

        // Registers the QQ and WeChat app credentials with the UMeng platform config before the
        // share API is fetched.
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        shareApi = UMShareAPI.get(activity);
        presenter = new LoginPresenter(this);
    }

    @OnClick(R.id.btn_getting_around)
    public void onGettingAround() {
        startActivity(new Intent(activity, GenderActivity.class));
    }

    @OnClick(R.id.img_btn_qq)
    public void onLoginQQ() {
        // Only QQ checks that its client is installed; without it a toast is shown and no OAuth
        // starts.
        if (shareApi.isInstall(activity, SocialMedia.QQ)) {
            shareApi.doOauthVerify(this, SocialMedia.QQ, authListener);
        } else {
            ToastUtil.showLongText(activity, "未安装QQ客户端");
        }
    }

    @OnClick(R.id.img_btn_wechat)
    public void onLoginWechat() {
        shareApi.doOauthVerify(this, SocialMedia.WEIXIN, authListener);
    }

    @OnLongClick(R.id.img_page_logo)
    public boolean loginTestAccount() {
        // The long press is consumed whether or not debugging is enabled; only when it is enabled
        // does this screen give way to the virtual-login one.
        if (AppConfig.debugEnabled) {
            startActivity(new Intent(activity, LoginVirtualActivity.class));
            finish();
        }
        return true;
    }

    private void loginWithTestId() {
        presenter.loginWithCode("bj_m_001");
    }

    @OnClick(R.id.img_btn_sina)
    public void onLoginSina() {
        shareApi.doOauthVerify(this, SocialMedia.SINA, authListener);
    }

    private static LoginActivity instance;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish an OAuth flow begun in doOauthVerify and
        // report it to authListener.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing until some LoginActivity has run initData.
     */
    public static void finishInstance() {
        if (instance != null) {
            instance.finish();
        }
    }

    @Override
    public void onLoginSuccess() {
        startActivity(new Intent(activity, MainActivity.class));
        finish();
    }

    @Override
    public void onNewUser(UserProfileResponse.UserProfile userProfile) {
        // Registration starts from the profile fields returned at login, and this screen stays
        // open beneath it.
        Intent intent = new Intent(activity, RegisterBaseInfoActivity.class);
        intent.putExtra("bId", userProfile.bId);
        intent.putExtra("nickName", userProfile.nickName);
        intent.putExtra("sex", userProfile.sex);
        startActivity(intent);
    }

    @Override
    public void onIdCheckFailed() {
        IdCardActivity.start(activity, true);
    }
}
