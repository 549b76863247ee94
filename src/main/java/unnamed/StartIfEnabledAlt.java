package unnamed;

import rx.functions.Action0;

/**
 * RxJava action that calls the subscriber's onPrepare hook only when built with enabled true, and
 * otherwise does nothing.
 */
final class StartIfEnabledAlt implements Action0 {
    final boolean enabled;
    final ErrorHandlingSubscriber callback;

    StartIfEnabledAlt(boolean enabled, ErrorHandlingSubscriber callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public void call() {
        if (enabled) callback.onPrepare();
    }
}
