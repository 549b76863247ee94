package unnamed;

/**
 * Delivers login success on the UI thread.
 */
class LoginSuccessRunnable implements Runnable {
    final LoginCallback loginCallback;
    LoginSuccessRunnable(LoginCallback loginCallback1){
        loginCallback = loginCallback1;
    }
    public void run()
    {
        // Non-null here because LoginCallback posts this only when callback is set.
        loginCallback.callback.onSuccess();
    }
}
