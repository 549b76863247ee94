package unnamed;

import rx.functions.Action0;

/**
 * RxJava action that calls the subscriber's onPrepare hook only when enabled was true at
 * construction, and otherwise does nothing.
 */
final class StartIfEnabledFifth implements Action0 {
    final boolean enabled;
    final ErrorHandlingSubscriber callback;

    StartIfEnabledFifth(boolean enabled, ErrorHandlingSubscriber callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public void call() {
        if (enabled) callback.onPrepare();
    }
}
