/*
 * Result handler for PhotoScanPresenter's delete request: loading shows when the request is
 * prepared and hides on every outcome.
 */
package unnamed;

class PhotoScanCallback extends ErrorHandlingSubscriber<BaseResponse> {

    final PhotoScanPresenter presenter;

    PhotoScanCallback(PhotoScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepare() {
        presenter.showLoading();
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        presenter.dismissLoading();
        // Any code other than 200 ends here with no view call.
        if (response.stateCode == 200) {
            presenter.view.onRefresh();
        }
    }

    @Override
    protected void onFailure(int errorCode, String message) {
        presenter.dismissLoading();
        // Failures are shown as a short toast of the code and message joined by a colon.
        ToastUtil.showShortToast(presenter.context, errorCode + ":" + message);
    }
}
