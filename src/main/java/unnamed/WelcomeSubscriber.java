/*
 * Last subscriber of the welcome account request: success does nothing here, since storing already
 * happened in WelcomeAccountMapper, and failures are only logged with their code and message.
 */
package unnamed;

class WelcomeSubscriber extends ErrorHandlingSubscriber<UserProfileResponse> {
    final WelcomePresenter presenter;

    WelcomeSubscriber(WelcomePresenter welcomePresenter) {
        presenter = welcomePresenter;
    }

    @Override
    protected void onSuccess(UserProfileResponse resp) {
    }

    @Override
    protected void onFailure(int code, String msg) {
        LogUtil.logMessage(code + ":" + msg);
    }
}
