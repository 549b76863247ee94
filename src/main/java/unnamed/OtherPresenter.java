/*
 * Presenter for another user's profile screen. OtherUserPresenter handles the requests and the
 * local state, and results go to the activity as UserStatusView. loadProfile decides before the
 * request whether the visit counts, then shows the account or the error. setAttention sends the
 * heart flag after a network check and reports the new state with onToggle. PayloadMessages
 * signals go out only after a 200.
 */
package unnamed;

import xiao.com.hetang.activity.other.OtherActivity;

/**
 * Presenter of another user's profile: the visit that loads it and the heart.
 */
public class OtherPresenter extends BasePresenter {

    UserStatusView view;
    OtherUserPresenter model;

    public OtherPresenter(OtherActivity activity) {
        super(activity);
        this.view = activity;
        this.model = new OtherUserPresenter(activity);
    }

    /**
     * Loads the profile through a visit. A signed-in visitor's visit counts once a day: then it is
     * recorded and the visited user gets the visit signal. A guest's visit is never recorded.
     */
    public void loadProfile(final String otherId, boolean guest) {
        // guest short-circuits, so recordVisit is never called for guests. recordVisit runs before
        // the request, so a visit it records stays recorded even if the request fails and no
        // signal is sent.
        final boolean visited = !guest && model.recordVisit(otherId);
        model.reportVisit(otherId, visited, guest, new ErrorHandlingSubscriber<UserProfileResponse>() {
            @Override
            protected void onSuccess(UserProfileResponse response) {
                // A 200 without an account is handled as an error, using the response's own code
                // and message.
                if (response.stateCode == 200 && response.account != null) {
                    if (visited) {
                        PayloadMessages.sendVisitPayload(otherId);
                    }
                    view.showUser(response.account);
                } else {
                    view.onError(response.stateCode, response.message);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                view.onError(code, message);
            }
        });
    }

    /**
     * The signed-in user's ID check status, "" when none is stored.
     */
    public String getAuthStatus() {
        AccountEntity account = model.getAccount();
        return account != null ? account.idCardAuthStatus : "";
    }

    /**
     * Hearts (flag "1") or un-hearts ("0") the user; a heart also sends the heart signal.
     */
    public void setAttention(final String bId, final String attentionFlg) {
        // When checkNetwork fails, no request is sent and the view gets no onToggle.
        if (!checkNetwork()) {
            return;
        }
        model.setAttention(bId, attentionFlg, new ErrorHandlingSubscriber<BaseResponse>(context) {
            @Override
            public void onPrepare() {
                showLoading();
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                dismissLoading();
                if (response.stateCode == 200) {
                    // Any flag other than "1" counts as un-hearting: onToggle gets false and no
                    // signal is sent.
                    boolean hearted = "1".equals(attentionFlg);
                    if (hearted) {
                        PayloadMessages.sendHeartPayload(bId);
                    }
                    view.onToggle(bId, hearted);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                dismissLoading();
            }
        });
    }
}
