/*
 * Handles the card submission response: it hides loading on success or failure, and refreshes the
 * view only when the state code is 200.
 */
package unnamed;

import android.content.Context;

class SendCardUploadCallback extends ErrorHandlingSubscriber<CardResponse> {

    final SendCardScreenPresenter presenter;

    SendCardUploadCallback(SendCardScreenPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CardResponse response) {
        presenter.dismissLoading();
        if (response.stateCode == 200) {
            presenter.view.onRefresh();
        }
    }

    @Override
    protected void onFailure(int errorCode, String message) {
        presenter.dismissLoading();
    }
}
