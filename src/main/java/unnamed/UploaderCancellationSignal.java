/*
 * Cancellation signal for Qiniu puts that returns the uploader's current cancelled flag each time
 * it is polled.
 */
package unnamed;

import com.qiniu.android.storage.UpCancellationSignal;

class UploaderCancellationSignal implements UpCancellationSignal {
    final QiniuUploader uploader;

    UploaderCancellationSignal(QiniuUploader u) {
        this.uploader = u;
    }

    @Override
    public boolean isCancelled() {
        return uploader.cancelled;
    }
}
