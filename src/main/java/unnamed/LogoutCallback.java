/*
 * Forwards each logout result from the SDK to the caller's callback, and does nothing when that
 * callback is null, so ImManager.logout accepts a null callback.
 */
package unnamed;

import com.easemob.EMCallBack;

final class LogoutCallback implements EMCallBack {
    final EMCallBack callback;

    LogoutCallback(EMCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        if (callback != null) {
            callback.onProgress(progress, status);
        }
    }
}
