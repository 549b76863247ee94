/*
 * Builds the feedback request from the signed-in bId and the text, adds the shared parameters, and
 * hands the apiService call to RxRequests tied to the activity.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import xiao.com.hetang.activity.setting.FeedbackActivity;

/**
 * Sends feedback with uploadFeedbackInfo.
 */
public class FeedbackDataHelper extends BaseApiPresenter {
    private final FeedbackActivity activity;

    public FeedbackDataHelper(FeedbackActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * With nobody signed in the callback gets onError and nothing is sent.
     */
    public void submitFeedback(String content, ErrorHandlingSubscriber<BaseResponse> callback) {
        String bId = getBId();
        if (TextUtils.isEmpty(bId)) {
            callback.onError(ApiException.bIdError());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("bId", bId);
        // Content goes out exactly as given; nothing here checks it for null or empty text.
        params.put("content", content);
        // Shared parameters are added after the request's own keys, just before sending.
        addCommonParams(params);
        RxRequests.executeObservable(activity, apiService.uploadFeedbackInfo(params), callback, true);
    }
}
