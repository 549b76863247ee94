/*
 * Observable source that emits the supplier's value once and then completes; when the value is
 * null it emits nothing and does not complete.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

final class NullableValueOnSubscribe implements Observable.OnSubscribe {
    final ValueSupplier source;

    NullableValueOnSubscribe(ValueSupplier s) {
        source = s;
    }

    @Override
    public void call(Object o) {
        emit((Subscriber) o);
    }

    public void emit(Subscriber subscriber) {
        Object o = source.get();
        if (o != null) {
            subscriber.onNext(o);
            subscriber.onCompleted();
        }
    }
}
