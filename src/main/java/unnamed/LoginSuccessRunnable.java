/*
 * Passes a successful IM login to the caller's callback; LoginCallback posts it to the UI thread
 * only when that callback is not null.
 */
package unnamed;

class LoginSuccessRunnable implements Runnable {
    final LoginCallback loginCallback;
    LoginSuccessRunnable(LoginCallback loginCallback){
        this.loginCallback = loginCallback;
    }
    public void run()
    {
        loginCallback.callback.onSuccess();
    }
}
