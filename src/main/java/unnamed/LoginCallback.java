package unnamed;

import android.app.Activity;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

/**
* IM
*/
final class LoginCallback implements EMCallBack {
    final Activity activity;
    final EMCallBack callback;
    /**
     * Either argument may be null; success and errors are then still logged but not passed on.
     */
    LoginCallback(Activity activity, EMCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        LogUtil.logMessage("loginIM Success");
        // Conversations are loaded before the caller hears of success, so the callback can read
        // them.
        EMChatManager.getInstance().loadAllConversations();
        if (activity != null && callback != null) {
            activity.runOnUiThread(new LoginSuccessRunnable(this));
        }
    }

    /**
     * Like success, the error reaches the caller on the activity's UI thread.
     */
    @Override
    public void onError(int code, String message) {
        LogUtil.logMessage("loginIM Error = " + code + ":" + message);
        if (activity != null && callback != null) {
            activity.runOnUiThread(new LoginErrorRunnable(this, code, message));
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        LogUtil.logMessage("onProgress");
    }
}
