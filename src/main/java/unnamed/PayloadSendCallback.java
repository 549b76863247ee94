/*
 * Handles the result of a payload send: success and errors, with the error code and text, go to
 * the log, and progress is ignored.
 */
package unnamed;

import com.easemob.EMCallBack;

final class PayloadSendCallback implements EMCallBack {
    @Override
    public void onSuccess() {
        LogUtil.logMessage("onSuccess=");
    }
    @Override
    public void onError(int code, String message) {
        LogUtil.logMessage("sendPayload="  + code + ":" + message);
    }
    @Override
    public void onProgress(int progress, String status) {
    }
}
