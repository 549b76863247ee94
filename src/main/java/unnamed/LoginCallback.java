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
     * Either argument may be null; success is then still logged but not passed on.
     */
    LoginCallback(Activity activity1, EMCallBack callback1) {
        activity = activity1;
        callback = callback1;
    }

    @Override
    public void onSuccess() {
        LogUtil.logMessage("loginIM Success");
        // Conversations are loaded before the caller hears of success, so the callback can read
        // them.
        EMChatManager.getInstance().loadAllConversations();
        if (activity != null && callback != null) {
            activity.runOnUiThread(new LoginSuccessRunnable(LoginCallback.this));
        }
    }

    @Override
    public void onError(int i, String s) {
        LogUtil.logMessage("loginIM Error = " + i + ":" + s);
    }

    @Override
    public void onProgress(int i, String s) {
        LogUtil.logMessage("onProgress");
    }
}
