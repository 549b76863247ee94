package unnamed;

import rx.functions.Action0;

/**
 * Calls onPrepare at subscription so the upload shows a loading state first.
 */
class PhotoUploadLoadingAction implements Action0 {
   final PhotoUploadPresenter presenter;
   final ErrorHandlingSubscriber callback;

   PhotoUploadLoadingAction(PhotoUploadPresenter presenter, ErrorHandlingSubscriber callback) {
      this.presenter = presenter;
      this.callback = callback;
   }

   public void call() {
      this.callback.onPrepare();
   }
}
