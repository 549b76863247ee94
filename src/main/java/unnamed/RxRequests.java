/*
 * Fills multipart part maps and runs requests through RxJava with one threading scheme. Each run
 * method subscribes the source on io and runs a doOnSubscribe action built from reportProgress and
 * the subscriber on the main thread. It binds to a DESTROY event when a lifecycle provider is
 * given, and delivers to the ErrorHandlingSubscriber on the main thread. Two methods wrap a
 * ValueSupplier in an Observable; the rest take a ready Observable, and the two mapped ones apply
 * a Func1 on io before delivery. Unsubscribing also happens on io.
 */
package unnamed;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import okhttp3.MediaType;

import okhttp3.RequestBody;

import android.text.TextUtils;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Builds multipart request parts and runs requests, bound to a lifecycle when one is given.
 */
public class RxRequests {

    /**
     * Adds value as a text/plain body under key; Map.put replaces any earlier part with the same
     * key.
     */
    public static void putTextPart(Map<String, RequestBody> parts, String key, String value) {
        parts.put(key, RequestBody.create(MediaType.parse("text/plain"), value));
    }

    public static void putFilePart(Map<String, RequestBody> parts, String key, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        String filename = file.getName();
        // A file with an empty name gets the current time in milliseconds as its file name.
        if (TextUtils.isEmpty(filename)) {
            filename = "" + System.currentTimeMillis();
        }
        // The part key also carries the file name of the upload.
        parts.put(String.format("%s\"; filename=\"%s", key, filename), body);
    }

    /**
     * Byte-array form of putFilePart with a caller-given filename, which falls back to the
     * millisecond time when it is null or empty.
     */
    public static void putBytesPart(Map<String, RequestBody> parts, String key, String filename, byte[] data) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), data);
        if (TextUtils.isEmpty(filename)) {
            filename = "" + System.currentTimeMillis();
        }
        parts.put(String.format("%s\"; filename=\"%s", key, filename), body);
    }

    /**
     * Runs a ValueSupplier wrapped in NullableValueOnSubscribe; with a provider the subscription
     * ends at the fragment's DESTROY event, and with null it runs unbound.
     */
    public static <M> void execute(FragmentLifecycleProvider provider, ErrorHandlingSubscriber<M> subscriber, ValueSupplier<M> supplier, boolean reportProgress) {
        // The first subscribeOn(io) puts the supplier on io; the later subscribeOn(mainThread)
        // governs only the steps above it, so the doOnSubscribe action runs on the main thread.
        Observable observable = Observable.create(new NullableValueOnSubscribe(supplier)).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).doOnSubscribe(new StartIfEnabled(reportProgress, subscriber))
                .subscribeOn(AndroidSchedulers.mainThread());
        (provider != null ? observable.compose(provider.bindUntilEvent(FragmentEvent.DESTROY)) : observable)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Activity form of execute: it wraps the supplier in ValueOnSubscribe and ends at the
     * activity's DESTROY event.
     */
    public static <M> void executeWithActivity(RxAppCompatActivity provider, ErrorHandlingSubscriber<M> subscriber, ValueSupplier<M> supplier, boolean reportProgress) {
        Observable observable = Observable.create(new ValueOnSubscribe(supplier)).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).doOnSubscribe(new StartIfEnabledAlt(reportProgress, subscriber))
                .subscribeOn(AndroidSchedulers.mainThread());
        (provider != null ? observable.compose(provider.bindUntilEvent(ActivityEvent.DESTROY)) : observable)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Takes a ready Observable, such as an ApiService call, and gives it the same threading and
     * activity binding.
     */
    public static <M> void executeObservable(RxAppCompatActivity provider, Observable<M> observable, ErrorHandlingSubscriber<M> subscriber, boolean reportProgress) {
        Observable<M> observeOn = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new StartIfEnabledSecond(reportProgress, subscriber)).subscribeOn(AndroidSchedulers.mainThread());
        (provider != null ? observeOn.compose(provider.bindUntilEvent(ActivityEvent.DESTROY)) : observeOn)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The mapper runs on io after the lifecycle binding; an exception it throws reaches the
     * subscriber's onError on the main thread.
     */
    public static <M, R> void executeMapped(RxAppCompatActivity provider, Observable<M> observable, Func1<M, R> mapper, ErrorHandlingSubscriber<R> subscriber, boolean reportProgress) {
        Observable<M> observeOn = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new StartIfEnabledThird(reportProgress, subscriber)).subscribeOn(AndroidSchedulers.mainThread());
        (provider != null ? observeOn.compose(provider.bindUntilEvent(ActivityEvent.DESTROY)) : observeOn)
                .observeOn(Schedulers.io()).map(mapper).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Fragment form of executeObservable, ending at FragmentEvent.DESTROY when a provider is
     * given.
     */
    public static <M> void executeObservableWithLifecycle(FragmentLifecycleProvider provider, Observable<M> observable, ErrorHandlingSubscriber<M> subscriber, boolean reportProgress) {
        Observable<M> observeOn = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new StartIfEnabledFourth(reportProgress, subscriber)).subscribeOn(AndroidSchedulers.mainThread());
        (provider != null ? observeOn.compose(provider.bindUntilEvent(FragmentEvent.DESTROY)) : observeOn)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Fragment form of executeMapped, mapping on io before main-thread delivery.
     */
    public static <M, R> void executeMappedWithLifecycle(FragmentLifecycleProvider provider, Observable<M> observable, Func1<M, R> mapper, ErrorHandlingSubscriber<R> subscriber, boolean reportProgress) {
        Observable<M> observeOn = observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new StartIfEnabledFifth(reportProgress, subscriber)).subscribeOn(AndroidSchedulers.mainThread());
        (provider != null ? observeOn.compose(provider.bindUntilEvent(FragmentEvent.DESTROY)) : observeOn)
                .observeOn(Schedulers.io()).map(mapper).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
