/*
 * An OnSubscribe that emits the presenter's stored account once and then completes.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

class MyAccountLocalSource implements Observable.OnSubscribe {
   final MyAccountPresenter presenter;

   MyAccountLocalSource(MyAccountPresenter presenter) {
      this.presenter = presenter;
   }

   public void call(Object subscriber) {
      emitCachedProfile((Subscriber)subscriber);
   }

   public void emitCachedProfile(Subscriber<? super AccountEntity> subscriber) {
      AccountEntity account = this.presenter.getAccount();
      // With no stored account it emits nothing and never completes, so the subscriber gets no
      // further callback.
      if (account != null) {
         subscriber.onNext(account);
         subscriber.onCompleted();
      }
   }
}
