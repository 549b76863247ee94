/*
 * Uploads files or byte arrays to Qiniu storage through one UploadManager and one shared
 * UploadOptions, whose cancellation signal reads the cancelled flag. Single uploads report
 * straight to the caller's callback through handleResult. Batch uploads record every item in items
 * and give each put its own HandlerUploadCallback. UploadResultHandler then merges each success by
 * index and calls the batch callback once every item has a remote key, while the first failure
 * sets cancelled so that pending puts stop. Starting a new batch clears items and replaces
 * callback, both of which the helper classes read.
 */
package unnamed;

import android.os.Handler;

import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUploader {

    private UploadOptions uploadOptions;
    private UploadManager uploadManager;

    protected Handler handler;
    UploadCallback callback;
    List<UploadItem> items;
    /**
     * Reset to false only when a batch starts; upload and uploadBytes leave it as it is.
     */
    boolean cancelled = false;

    public QiniuUploader() {
        uploadOptions = new UploadOptions(null, null, false, null,
                new UploaderCancellationSignal(this));

        // The handler is created on the constructing thread, so batch results are delivered on
        // that thread's Looper.
        handler = new UploadResultHandler(this);

        Configuration config =
                new Configuration.Builder()
                        // Uploads go to the app's upload host (ApiConstants.uploadUrl), as form
                        // uploads, without DNS lookups of their own.
                        .zone(new Zone(new ServiceAddress(ApiConstants.uploadUrl),
                                new ServiceAddress(ApiConstants.uploadUrl)))
                        .dns(null)
                        .putThreshhold(Integer.MAX_VALUE)
                        .connectTimeout(10)
                        .responseTimeout(10)
                        .build();
        uploadManager = new UploadManager(config);
    }


    /**
     * A null size, or a width or height of zero or less, uploads the file as it is; otherwise the
     * image is compressed to that size and the bytes are uploaded, with key kept as the item path.
     */
    public void upload(String key, String token, UploadCallback callback, ThumbnailSize size) {
        if (size == null || size.width <= 0 || size.height <= 0) {
            putFile(0, key, token, callback);
        } else {
            byte[] bytes = ImageUtil.compressFileWithRotation(key, size.width, size.height);
            // If compression returns null, nothing is uploaded and the callback gets the failure.
            if (bytes != null) {
                putBytes(0, key, bytes, token, callback);
            } else {
                callback.onFailure(ResponseInfo.InvalidFile, "cannot compress " + key);
            }
        }
    }

    public void uploadBytes(byte[] bytes, String token, UploadCallback callback) {
        // An empty key is passed, so the resulting UploadItem has an empty path.
        putBytes(0, "", bytes, token, callback);
    }

    public void uploadFiles(List<String> keys, String token, UploadCallback callback, ThumbnailSize size) {
        cancelled = false;
        this.callback = callback;
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        // Each item is indexed by its position in keys, and that index is how UploadResultHandler
        // matches a result back to its item.
        for (int i = 0; i < keys.size(); i++) {
            UploadItem item = new UploadItem();
            item.path = keys.get(i);
            item.index = i;
            items.add(item);
        }

        // Every item is recorded before any put starts; an empty keys list starts no upload, so
        // the callback is never called.
        for (UploadItem item : items) {
            if (size == null || size.width <= 0 || size.height <= 0) {
                putFile(item.index, item.path, token, createCallback());
            } else {
                item.bytes = ImageUtil.compressFileWithRotation(item.path, size.width, size.height);
                putBytes(item.index, item.path, item.bytes, token, createCallback());
            }
        }
    }

    public void uploadByteArrays(byte[][] array, String token, UploadCallback callback) {
        cancelled = false;
        this.callback = callback;
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        for (int i = 0; i < array.length; i++) {
            UploadItem item = new UploadItem();
            item.bytes = array[i];
            item.index = i;
            items.add(item);
        }

        for (UploadItem item : items) {
            putBytes(item.index, "", item.bytes, token, createCallback());
        }
    }

    private UploadCallback createCallback() {
        return new HandlerUploadCallback(this);
    }

    private void putFile(int id, String key, String token, UploadCallback callback) {
        uploadManager.put(key, null, token, new KeyedCompletionHandler(this, id, key, callback),
                uploadOptions);
    }

    private void putBytes(int id, String key, byte[] bytes, String token, UploadCallback callback) {
        uploadManager.put(bytes, null, token, new BytesCompletionHandler(this, id, key, callback),
                uploadOptions);
    }

    void handleResult(int id, String key, ResponseInfo info, JSONObject response,
                      UploadCallback callback) {
        if (info.isOK()) {
            try {
                List<UploadItem> result = new ArrayList<>();
                UploadItem item = new UploadItem();
                item.index = id;
                item.path = key;
                // remoteKey is imageBaseUrl followed by the key field of the response JSON; a
                // missing key field throws JSONException, which is reported as code -4.
                item.remoteKey = ApiConstants.imageBaseUrl + response.getString("key");
                item.timestamp = info.timeStamp;
                result.add(item);
                callback.onSuccess(result);
            } catch (JSONException e) {
                callback.onFailure(-4, (e.getCause() != null ? e.getCause() : e).toString());
                e.printStackTrace();
            }
        } else {
            // Any non-OK ResponseInfo is passed on with its status code and error text.
            callback.onFailure(info.statusCode, info.error);
        }
    }

    /**
     * A width or height of zero or less means no compression.
     */
    public static class ThumbnailSize {
        public int width;
        public int height;
    }
}
