/*
 * Runnable for a finished logout: it hides the presenter's loading indicator, then asks the
 * settings view to refresh.
 */
package unnamed;

class LogoutSuccessRunnable implements Runnable {

    final SettingLogoutCallback callback;

    LogoutSuccessRunnable(SettingLogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.presenter.dismissLoading();
        callback.presenter.view.onRefresh();
    }
}
