/*
 * Result handler for SettingPresenter's cache-clear request: it shows loading when prepared, hides
 * it on any outcome, and refreshes the view only on success.
 */
package unnamed;

class SettingResultCallback extends ErrorHandlingSubscriber<Object> {

    final SettingPresenter presenter;

    SettingResultCallback(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepare() {
        presenter.showLoading();
    }

    @Override
    protected void onSuccess(Object result) {
        presenter.dismissLoading();
        presenter.view.onRefresh();
    }

    @Override
    protected void onFailure(int errorCode, String message) {
        presenter.dismissLoading();
    }
}
