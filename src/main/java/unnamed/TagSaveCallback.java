package unnamed;

import android.content.Context;

class TagSaveCallback extends ErrorHandlingSubscriber<BaseResponse> {

    final TagPresenter presenter;

    TagSaveCallback(TagPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onPrepare() {
        presenter.showLoading();
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        // Requests are cleared on every outcome; only state code 200 is reported, through the
        // view's onTagsSaved.
        presenter.dismissLoading();
        if (response.stateCode == 200) {
            presenter.view.onTagsSaved();
        }
    }

    @Override
    protected void onFailure(int errorCode, String message) {
        presenter.dismissLoading();
    }
}
