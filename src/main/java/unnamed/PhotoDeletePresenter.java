/*
 * Sends a batch photo delete for the signed-in user and updates the local gallery cache when the
 * server accepts it. deletePhotoList builds a JSON array of url and timestamp pairs, adds bId and
 * the common params, and runs the API call. PhotoDeleteLoadingAction signals onPrepare at
 * subscription. PhotoDeleteResultMapper then removes the photos from galleryStore on an io thread,
 * and the subscriber gets the response on the main thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoDeletePresenter extends BaseApiPresenter {
    /**
     * Set once to the shared CacheManager; PhotoDeleteResultMapper reads it after a successful
     * delete.
     */
    CacheManager galleryStore;

    public PhotoDeletePresenter(Context context) {
        super(context);
        this.galleryStore = CacheManager.getInstance();
    }

    /**
     * photoList must be non-null. With an empty bId it logs and returns, and the callback is never
     * called.
     */
    public void deletePhotoList(List<TimestampedString> photoList, ErrorHandlingSubscriber<BaseResponse> callback) {
        String bId = getBId();
        if (TextUtils.isEmpty(bId)) {
            LogUtil.logMessage("bId == null");
            return;
        }

        JSONArray photoArray = new JSONArray();
        // A JSONException ends the loop, and the request still goes out with the photos added
        // before it. Timestamps are sent as strings.
        try {
            for (TimestampedString photo : photoList) {
                JSONObject object = new JSONObject();
                object.put("url", photo.key);
                object.put("timestamp", "" + photo.timestamp);
                photoArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // photoes carries the whole array as one JSON string, for example
        // [{"url":"a.jpg","timestamp":"17"}] for one photo.
        Map<String, String> param = new HashMap();
        param.put("bId", bId);
        param.put("photoes", photoArray.toString());

        // The shared parameters of BaseApiPresenter go into the same map before the request is
        // built.
        addCommonParams(param);
        // Not bound to a lifecycle, so the request and the cache update run even after the screen
        // is gone. onPrepare runs on the main thread.
        this.apiService.deletePhotoes(param).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new PhotoDeleteLoadingAction(this, callback))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new PhotoDeleteResultMapper(this, photoList))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
