package unnamed;

import rx.functions.Action0;

/**
 * Runs onPrepare on the subscriber only if enabled was true.
 */
final class StartIfEnabledFifth implements Action0 {
    final boolean enabled;
    final ErrorHandlingSubscriber callback;

    StartIfEnabledFifth(boolean b, ErrorHandlingSubscriber c) {
        this.enabled = b;
        this.callback = c;
    }

    @Override
    public void call() {
        if (enabled) callback.onPrepare();
    }
}
