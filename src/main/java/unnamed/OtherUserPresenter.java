/*
 * Records and reports visits to another user's profile, and sets a heart flag on that user.
 * recordVisit decides locally through ProfileStore whether a visit counts, at most once a day for
 * each visited user. reportVisit sends its visited flag as isRecord, 1 or 0. It sends either as
 * the signed-in user or as the guest id.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import xiao.com.hetang.activity.login.GettingAroundActivity;
import xiao.com.hetang.activity.other.OtherActivity;

public class OtherUserPresenter extends BaseApiPresenter {
    private OtherActivity activity;

    public OtherUserPresenter(OtherActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Returns true when the visit is stored as new: a first visit, a stored time in the future, or
     * at least a day since the last visit. An empty id returns false, and so does a repeat within
     * the day.
     */
    public boolean recordVisit(String visitedId) {
        boolean visited = false;

        if (!TextUtils.isEmpty(visitedId)) {
            ProfileStore store = ProfileStore.getInstance(context);
            ProfileEntity profile = store.findByBId(visitedId);

            long now = System.currentTimeMillis();

            // The lookup above runs before this clear, so a profile found there still decides the
            // result even after all rows are dropped.
            long MAX_RAOFILE_COUNT = 200;
            long count = store.count();
            // Exactly 200 stored rows are kept, and a 201st triggers the clear.
            if (count > MAX_RAOFILE_COUNT) {
                store.clearAll();
            }

            if (profile == null) {
                profile = new ProfileEntity(visitedId, now);
                store.save(profile);
                visited = true;

            } else {
                long lastVisitTime = profile.visitTime;
                // recorded visit lies in the future
                if (lastVisitTime > now) {
                    // The stored time is reset to now, and the visit counts as new.
                    profile = new ProfileEntity(visitedId, now);
                    store.save(profile);
                    visited = true;

                } else {
                    // 1 day
                    long VISIT_DURATION = 1 * 24 * 60 * 60 * 1000;
                    // A last visit exactly 86,400,000 ms ago counts again. One millisecond later
                    // than that does not, and visited stays false.
                    if (now - lastVisitTime >= VISIT_DURATION) {
                        profile = new ProfileEntity(visitedId, now);
                        store.save(profile);
                        visited = true;
                    }
                }
            }
        }
        return visited;
    }

    public void reportVisit(
            String visitedId, boolean visited, boolean anonymousMode,
            ErrorHandlingSubscriber<UserProfileResponse> subscriber) {

        // In anonymous mode the stored bId is ignored and the guest id is sent instead, so a
        // missing bId is not an error there.
        String visitClientId = getBId();

        if (!anonymousMode) {
            if (TextUtils.isEmpty(visitClientId)) {
                subscriber.onError(ApiException.bIdError());
                return;
            }
        } else {
            visitClientId = GettingAroundActivity.GUEST_ID;
        }

        Map<String, String> param = new HashMap();
        param.put("visitClientId", visitClientId);
        param.put("visitedClientId", visitedId);
        param.put("isRecord", visited ? "1" : "0");

        addCommonParams(param);
        RxRequests.executeObservable(
                activity, apiService.visitClient(param), subscriber, true);
    }

    /**
     * attentionFlg is passed on unchanged to the endpoint that cancelAttention calls with 0.
     * Without a bId the callback gets an error.
     */
    public void setAttention(String attentionId, String attentionFlg, ErrorHandlingSubscriber<BaseResponse> callback) {
        String bId = getBId();
        if (TextUtils.isEmpty(bId)) {
            callback.onError(ApiException.bIdError());
            return;
        }

        Map<String, String> param = new HashMap();
        param.put("bId", bId);
        param.put("attentionId", attentionId);
        param.put("attentionFlg", attentionFlg);

        addCommonParams(param);

        RxRequests.executeObservable(activity, apiService.attentionClient(param), callback, true);
    }

}
