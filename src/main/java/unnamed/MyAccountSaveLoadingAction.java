/*
 * The doOnSubscribe hook of saveUserProfile. It tells the callback to show its preparing state
 * before the update request starts.
 */
package unnamed;

import rx.functions.Action0;

class MyAccountSaveLoadingAction implements Action0 {
   final MyAccountPresenter presenter;
   final ErrorHandlingSubscriber callback;

   MyAccountSaveLoadingAction(MyAccountPresenter presenter, ErrorHandlingSubscriber callback) {
      this.presenter = presenter;
      this.callback = callback;
   }

   public void call() {
      this.callback.onPrepare();
   }
}
