/*
 * Holds the subscriber of one deletePhotoList call and forwards each call to that subscriber's
 * onPrepare, before the delete request itself goes out.
 */
package unnamed;

import rx.functions.Action0;

/**
 * Calls onPrepare at subscription so the deletion shows a loading state first.
 */
class PhotoDeleteLoadingAction implements Action0 {
   final PhotoDeletePresenter presenter;
   final ErrorHandlingSubscriber callback;

   PhotoDeleteLoadingAction(PhotoDeletePresenter presenter, ErrorHandlingSubscriber callback) {
      this.presenter = presenter;
      this.callback = callback;
   }

   public void call() {
      this.callback.onPrepare();
   }
}
