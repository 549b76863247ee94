/*
 * Qiniu completion callback for byte-array uploads that hands the outcome, with the item index and
 * local key, to QiniuUploader.handleResult.
 */
package unnamed;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class BytesCompletionHandler implements UpCompletionHandler {
    final QiniuUploader uploader;

    final int index;
    final String key;
    final UploadCallback callback;

    BytesCompletionHandler(QiniuUploader uploader, int index, String key,
                           UploadCallback callback) {
        this.uploader = uploader;
        this.index = index;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void complete(String uploadedKey, ResponseInfo info, JSONObject response) {
        // The uploadedKey argument is not used; handleResult reads the remote key from the
        // response JSON instead.
        uploader.handleResult(index, key, info, response, callback);
    }
}
