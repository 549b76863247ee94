/*
 * Runnable that carries an error code and message, captured at construction, to LoginCallback's
 * callback.onError when the posted task runs.
 */
package unnamed;

/**
 * Delivers a login error on the UI thread.
 */
class LoginErrorRunnable implements Runnable {
    final LoginCallback loginCallback;
    final int code;
    final String message;

    LoginErrorRunnable(LoginCallback loginCallback, int code, String message) {
        this.loginCallback = loginCallback;
        this.code = code;
        this.message = message;
    }

    public void run() {
        // Non-null here because LoginCallback posts this only when callback is set.
        loginCallback.callback.onError(code, message);
    }
}
