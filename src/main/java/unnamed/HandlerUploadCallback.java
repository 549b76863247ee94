/*
 * Per-item callback for batch uploads: each success is posted as a message to the uploader's
 * handler, and a failure cancels the whole batch and reports it.
 */
package unnamed;

import android.os.Message;

import java.util.List;

class HandlerUploadCallback extends UploadCallback {
    final QiniuUploader uploader;

    HandlerUploadCallback(QiniuUploader uploader) {
        super();
        this.uploader = uploader;
    }

    @Override
    public void onSuccess(List<UploadItem> result) {
        Message message = uploader.handler.obtainMessage();
        message.arg1 = 0;
        // handleResult always passes a one-item list, so item 0 is the finished upload; UploadItem
        // is Serializable, which lets it go into the message Bundle.
        message.getData().putSerializable("data", result.get(0));
        uploader.handler.sendMessage(message);
    }

    @Override
    public void onFailure(int code, String error) {
        if (uploader.callback != null) {
            uploader.cancelled = true;
            uploader.callback.onCancel(uploader.items);
            uploader.callback.onFailure(code, error);
        }
    }
}
