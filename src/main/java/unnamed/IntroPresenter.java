/*
 * Presenter for the introduction screen. getIntroduction reads the text from the stored account.
 * saveIntroduction posts it to updateLoveView through RxRequests, copies it into the stored
 * account and tells the screen through IntroductionView. The activity is held twice: as the owner
 * passed to RxRequests, and as the view that gets onRefresh.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import xiao.com.hetang.activity.my.MyIntroductionActivity;

/**
 * Reads the stored love view and saves a new one with updateLoveView.
 */
public class IntroPresenter extends BaseApiPresenter {
    private final MyIntroductionActivity activity;
    private final IntroductionView view;

    public IntroPresenter(MyIntroductionActivity activity) {
        super(activity);
        this.activity = activity;
        this.view = activity;
    }

    /**
     * The stored text, "" when none.
     */
    public String getIntroduction() {
        AccountEntity account = getAccount();
        if (account == null || account.introduction == null)
            return "";
        return account.introduction;
    }

    /**
     * Sends text (it may be empty); on 200 it is stored with the account and onRefresh runs.
     */
    public void saveIntroduction(final String text) {
        // Without a bId nothing is sent: no loading indicator, no callback and no onRefresh.
        String bId = getBId();
        if (TextUtils.isEmpty(bId))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("bId", bId);
        params.put("loveView", text);
        addCommonParams(params);
        // onPrepare shows the loading indicator and both outcomes dismiss it. A failure or a
        // non-200 state leaves the stored account unchanged and skips onRefresh.
        RxRequests.executeObservable(activity, apiService.updateLoveView(params),
                new ErrorHandlingSubscriber<BaseResponse>(context) {
                    @Override
                    public void onPrepare() {
                        showLoading();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        dismissLoading();
                    }

                    @Override
                    protected void onSuccess(BaseResponse response) {
                        dismissLoading();
                        if (response.stateCode != 200)
                            return;
                        AccountEntity account = getAccount();
                        if (account != null) {
                            // text is final, so the callback stores exactly the string that was
                            // sent.
                            account.introduction = text;
                            appState.saveAccount(account);
                        }
                        view.onRefresh();
                    }
                }, true);
    }
}
