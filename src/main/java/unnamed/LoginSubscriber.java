/*
 * Subscriber for the sign-in request that keeps the loading indicator paired. onPrepare shows it,
 * and both onSuccess and onFailure dismiss it before the view or the error dialog is reached.
 */
package unnamed;

/**
 * Routes a sign-in result to the login screen: 200 opens the main screen, 1003 (new user) the
 * registration with the new profile, 1004 (ID check failed) the ID re-authentication; other codes
 * and failures show an error dialog.
 */
class LoginSubscriber extends ErrorHandlingSubscriber<UserProfileResponse> {
    final LoginPresenter presenter;
    final LoginView view;

    LoginSubscriber(LoginPresenter presenter, LoginView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onPrepare() {
        presenter.showLoading();
    }

    @Override
    protected void onSuccess(UserProfileResponse response) {
        presenter.dismissLoading();
        if (response.stateCode == 200) {
            view.onLoginSuccess();
        } else if (response.stateCode == 1003) {
            // Only this branch passes response data on to the view.
            view.onNewUser(response.account);
        } else if (response.stateCode == 1004) {
            view.onIdCheckFailed();
        } else {
            // The server's own stateCode and message go to the dialog, just as a transport
            // failure's code and message do below.
            DialogManager.getInstance().showError(presenter.context, response.stateCode,
                    response.message);
        }
    }

    @Override
    protected void onFailure(int code, String message) {
        presenter.dismissLoading();
        DialogManager.getInstance().showError(presenter.context, code, message);
    }
}
