/*
 * Observable source that emits the supplier's value once, null included, and then completes;
 * NullableValueOnSubscribe instead emits nothing on null.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

final class ValueOnSubscribe implements Observable.OnSubscribe {
    final ValueSupplier source;

    ValueOnSubscribe(ValueSupplier s) {
        source = s;
    }

    @Override
    public void call(Object o) {
        emit((Subscriber) o);
    }

    public void emit(Subscriber subscriber) {
        subscriber.onNext(source.get());
        subscriber.onCompleted();
    }
}
