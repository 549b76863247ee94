/*
 * Runnable that reports a failed logout: it hides the presenter's loading indicator, then passes
 * the error code and message to the settings view.
 */
package unnamed;

class LogoutErrorRunnable implements Runnable {

    final SettingLogoutCallback callback;
    final int code;
    final String message;

    LogoutErrorRunnable(SettingLogoutCallback callback, int errorCode, String message) {
        this.callback = callback;
        this.code = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        callback.presenter.dismissLoading();
        callback.presenter.view.onError(code, message);
    }
}
