package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xiao.com.hetang.activity.home.SendCardActivity;

public class SendCardPresenter extends BaseApiPresenter {
    private SendCardActivity activity;
    ChatStore2 unreadCounter;

    public SendCardPresenter(SendCardActivity activity) {
        super(activity);
        this.activity = activity;
        this.unreadCounter = ChatStore2.getInstance();
    }

    /**
     * With no bId the callback gets onError and no request is sent. location is always "1".
     */
    public void sendCard(final String message, final String imageKey, ErrorHandlingSubscriber<CardResponse> callback) {
        String bId = getBId();
        if (TextUtils.isEmpty(bId)) {
            callback.onError(ApiException.bIdError());
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("bId", bId);
        param.put("location", "1");
        param.put("cardMessage", message);

        JSONArray imageArray = new JSONArray();
        // On JSONException, images holds only the entries added before the failure.
        try {
            imageArray.put(new JSONObject().put("url", imageKey));
            imageArray.put(new JSONObject().put("url", imageKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Passed to the mapper so the locally saved item matches exactly what was sent.
        final String images = imageArray.toString();
        param.put("cardPhotos", images);

        addCommonParams(param);
        RxRequests.executeMapped(
                this.activity, this.apiService.sendCard(param), new SendCardResultMapper(this, message, images), callback, true
        );
    }

}
