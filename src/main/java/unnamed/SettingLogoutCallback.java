/*
 * Receives the outcome of a logout for SettingPresenter. On success it clears all caches through
 * the presenter's service, then posts LogoutSuccessRunnable to the UI thread. On failure it posts
 * LogoutErrorRunnable with the error code and message. Progress reports are ignored.
 */
package unnamed;

import com.easemob.EMCallBack;

/**
 * View updates go through runOnUiThread; caches are cleared on the calling thread before the
 * success update is posted.
 */
class SettingLogoutCallback implements EMCallBack {

    final SettingPresenter presenter;

    SettingLogoutCallback(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        LogUtil.logMessage("onSuccess");
        presenter.service.clearAllCaches();
        presenter.activity.runOnUiThread(new LogoutSuccessRunnable(this));
    }

    @Override
    public void onError(int errorCode, String message) {
        presenter.activity.runOnUiThread(new LogoutErrorRunnable(this, errorCode, message));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
