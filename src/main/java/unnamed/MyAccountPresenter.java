/*
 * Loads the stored account for the account screen and sends profile edits to the server.
 * saveUserProfile keeps the edited profile in the userProfile field. MyAccountSaveMapper reads
 * that field on the io scheduler and saves it as the account only after a 200 reply.
 */
package unnamed;

import android.text.TextUtils;

import com.trello.rxlifecycle.ActivityEvent;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xiao.com.hetang.activity.my.MyAccountActivity;

public class MyAccountPresenter extends BaseApiPresenter {
    private MyAccountActivity activity;
    /**
     * Holds the profile from the latest saveUserProfile call, and MyAccountSaveMapper saves it on
     * success.
     */
    AccountEntity userProfile;

    public MyAccountPresenter(MyAccountActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadUserProfile(ErrorHandlingSubscriber<AccountEntity> callback) {
        // Reads the cached account on the io scheduler and delivers it on the main thread. The
        // subscription ends when the activity is destroyed.
        Observable.create(new MyAccountLocalSource(this))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.activity.<AccountEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void saveUserProfile(Map<String, String> params, AccountEntity userProfile, ErrorHandlingSubscriber<BaseResponse> callback) {
        String bId = getBId();
        // Without a bId the callback gets an error, and neither the field nor the server is
        // touched.
        if (TextUtils.isEmpty(bId)) {
            callback.onError(ApiException.bIdError());
            return;
        }

        params.put("bId", bId);
        addCommonParams(params);

        this.userProfile = userProfile;
        // The caller's profile object is changed here, because its bId is overwritten with the
        // current one.
        this.userProfile.bId = bId;

        apiService.updateClientInfo(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<BaseResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new MyAccountSaveLoadingAction(this, callback))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new MyAccountSaveMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
