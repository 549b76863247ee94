/*
 * Posts a card with one image key, and uploads a local image to get such a key. sendCard sends the
 * message and a JSON array holding one url object. SendCardResultMapper saves the card to the
 * dynamic store on a 200 reply, reusing the same message and image string that were sent.
 */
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
    /**
     * Read by SendCardResultMapper, which saves each card that was sent successfully here.
     */
    DynamicStore dynamicStore;

    public SendCardPresenter(SendCardActivity activity) {
        super(activity);
        this.activity = activity;
        this.dynamicStore = DynamicStore.getInstance();
    }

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
        try {
            // A null imageKey removes the mapping instead of adding it, so the array becomes [{}].
            imageArray.put(new JSONObject().put("url", imageKey));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // For example, key abc gives [{"url":"abc"}], and this one string is both sent and stored
        // with the card.
        final String images = imageArray.toString();
        param.put("cardPhotos", images);

        addCommonParams(param);
        RxRequests.executeMapped(
                this.activity, this.apiService.upLoadCard(param), new SendCardResultMapper(this, message, images), callback, true
        );
    }

    /**
     * Uploads the local image: onStart runs first, then an upload token is fetched and the file is
     * put; the callback gets the image's URL, or the failure.
     */
    public void uploadImage(final String path, final UploadCallback callback) {
        callback.onStart();
        String bId = getBId();
        if (TextUtils.isEmpty(bId)) {
            // A missing bId fails with code -100 after onStart has already run, and no request is
            // made.
            callback.onFailure(-100, "bId参数错误");
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("bId", bId);
        addCommonParams(param);
        RxRequests.executeObservable(this.activity, this.apiService.getQiniuToken(param),
                new ErrorHandlingSubscriber<TokenResponse>() {
                    @Override
                    protected void onSuccess(TokenResponse response) {
                        // A 200 reply without a token goes to the else branch, so the callback can
                        // receive a failure with code 200.
                        if (response.stateCode == 200 && response.token != null) {
                            // QiniuUploader reports the put's result to the same callback that got
                            // onStart.
                            new QiniuUploader().upload(path, response.token.token, callback, null);
                        } else {
                            callback.onFailure(response.stateCode, response.message);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        callback.onFailure(code, message);
                    }
                }, false);
    }

}
