/*
 * Uploads local files in two steps. upload asks the API for an upload token for bId on an io
 * thread, then checks the answer on the main thread and passes the token to uploadFiles. A failure
 * in either step goes straight to the callback. uploadFiles gives all the paths to a new
 * QiniuUploader and puts the results back into path order before calling onUploaded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads local images for the signed-in user: an upload token from the server, then every file
 * through QiniuUploader. The callback gets the served URLs in the order of the paths, on the main
 * thread.
 */
public class PhotoUploadTask {

    private final Context context;
    private final ApiService apiService;

    public PhotoUploadTask(Context context, ApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /**
     * Must be called on the main thread (QiniuUploader delivers there).
     */
    public void upload(final String bId, final List<String> paths, final Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("bId", bId);
        apiService.getQiniuToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<TokenResponse>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        callback.onFailure(code, message);
                    }

                    @Override
                    protected void onSuccess(TokenResponse response) {
                        // A 200 code is not enough on its own. A missing token object or an empty
                        // token string also ends the upload, which is reported with the response's
                        // own code and message.
                        if (response.stateCode != 200 || response.token == null
                                || TextUtils.isEmpty(response.token.token)) {
                            callback.onFailure(response.stateCode, response.message);
                            return;
                        }
                        uploadFiles(response.token.token, paths, callback);
                    }
                });
    }

    private void uploadFiles(String token, final List<String> paths, final Callback callback) {
        new QiniuUploader().uploadFiles(paths, token, new UploadCallback() {
            @Override
            public void onSuccess(List<UploadItem> result) {
                // Each result carries the index of its path, so placing it into an array the size
                // of paths restores path order, whatever order result comes in.
                String[] urls = new String[paths.size()];
                for (UploadItem item : result) {
                    // An index outside 0 to size-1 has no slot and is dropped.
                    if (item.index >= 0 && item.index < urls.length)
                        urls[item.index] = item.remoteKey;
                }
                List<String> list = new ArrayList<>();
                for (String url : urls) {
                    // Slots with no result or an empty key are skipped, so the list can be shorter
                    // than paths and no longer lines up with it one to one. For example, paths [a,
                    // b, c] with only b and c uploaded gives [keyB, keyC].
                    if (!TextUtils.isEmpty(url))
                        list.add(url);
                }
                callback.onUploaded(list);
            }

            @Override
            public void onFailure(int code, String error) {
                callback.onFailure(code, error);
            }
        }, null);
    }

    public interface Callback {
        void onUploaded(List<String> urls);

        void onFailure(int code, String message);
    }
}
