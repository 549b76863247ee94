/*
 * Handler that applies each successful batch upload to the uploader's shared items, then calls the
 * batch callback once every item has a remote key.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class UploadResultHandler extends Handler {
    final QiniuUploader uploader;

    UploadResultHandler(QiniuUploader uploader) {
        super();
        this.uploader = uploader;
    }

    @Override
    public void handleMessage(Message msg) {
        UploadItem data = (UploadItem) msg.getData().getSerializable("data");
        // Merge result items to cache list
        for (UploadItem item : uploader.items) {
            if (item.index == data.index) {
                item.remoteKey = data.remoteKey;
                item.timestamp = data.timestamp;
                break;
            }
        }

        // Only report once every item has been uploaded
        for (UploadItem result : uploader.items) {
            // Any item still without a remoteKey, whether it is pending or failed, stops the
            // report, so the callback fires only after the last success arrives.
            if (TextUtils.isEmpty(result.remoteKey)) return;
        }

        if (uploader.callback != null) {
            uploader.callback.onSuccess(uploader.items);
        }
    }
}
