package unnamed;

import java.util.HashMap;
import java.util.Map;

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
     * Sends msg and returns the server profile. LoginResultMapper stores the account before the
     * callback sees the response.
     */
    public void sendMessage(String msg, ErrorHandlingSubscriber<UserProfileResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("msg", msg);

        addCommonParams(params);
        apiService.sendMessage(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<UserProfileResponse>bindUntilEvent(ActivityLifecycleEvent.DESTROY))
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
                activity, apiService.checkBId(params), new BIdTestResultMapper(this), callback, true);
    }

}
