/*
 * Runs as the doOnSubscribe hook of LoginPresenter.login and tells the subscriber to show its
 * preparing state before the request starts.
 */
package unnamed;

import rx.functions.Action0;

class LoginLoadingAction implements Action0 {
   final LoginPresenter presenter;
   final ErrorHandlingSubscriber<UserProfileResponse> callback;

   LoginLoadingAction(LoginPresenter presenter, ErrorHandlingSubscriber<UserProfileResponse> callback) {
      this.presenter = presenter;
      this.callback = callback;
   }

   public void call() {
      this.callback.onPrepare();
   }
}
