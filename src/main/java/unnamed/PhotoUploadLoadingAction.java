package unnamed;

import rx.functions.Action0;

/**
 * Calls onPrepare at subscription so the upload shows a loading state first.
 */
class PhotoUploadLoadingAction implements Action0 {
   final PhotoUploadPresenter presenter;
   final ErrorHandlingSubscriber callback;

   PhotoUploadLoadingAction(PhotoUploadPresenter presenter, ErrorHandlingSubscriber callback2) {
      this.presenter = presenter;
      this.callback = callback2;
   }

   public void call() {
      this.callback.onPrepare();
   }
}
