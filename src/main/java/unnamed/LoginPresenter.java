package unnamed;

import java.util.HashMap;
import java.util.Map;

import com.trello.rxlifecycle.ActivityEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xiao.com.hetang.activity.login.LoginActivity;

public class LoginPresenter extends BaseApiPresenter {
    private LoginActivity activity;

    public LoginPresenter(LoginActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Signs in with the identity a platform returned (uid, screen_name, gender "男" / "女"). The
     * outcome goes to the activity through LoginSubscriber.
     */
    public void loginByPlatform(SocialMedia platform, Map<String, String> info) {
        Map<String, String> params = new HashMap<>();
        params.put("openId", info.get("uid"));
        params.put("loginType", platform == SocialMedia.QQ ? "qq"
                : platform == SocialMedia.WEIXIN ? "weixin" : "sina");
        if (info.get("screen_name") != null) {
            params.put("nickName", info.get("screen_name"));
        }
        if ("男".equals(info.get("gender"))) {
            params.put("sex", "1");
        } else if ("女".equals(info.get("gender"))) {
            params.put("sex", "0");
        }
        login(params, new LoginSubscriber(this, activity));
    }

    /**
     * Signs in as a test user by its bId.
     */
    public void loginWithCode(String bId) {
        checkBId(bId, new LoginSubscriber(this, activity));
    }

    /**
     * Sends the sign-in fields and returns the server profile. LoginResultMapper stores the account
     * before the callback sees the response.
     */
    public void login(Map<String, String> params, ErrorHandlingSubscriber<UserProfileResponse> callback) {
        addCommonParams(params);
        apiService.login(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<UserProfileResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new LoginLoadingAction(this, callback))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new LoginResultMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Failures and other codes reach the callback unchanged. On code 200 the returned account is
     * saved.
     */
    public void checkBId(String bId, ErrorHandlingSubscriber<UserProfileResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("bIdTest", bId);

        addCommonParams(params);
        RxRequests.executeMapped(
                activity, apiService.loginTest(params), new BIdTestResultMapper(this), callback, true);
    }

}
