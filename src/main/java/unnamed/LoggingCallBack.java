/*
 * EMCallBack handed out by the contact fragment that only logs which outcome happened. The error
 * code, message, progress values and the fragment are not used.
 */
package unnamed;

import com.easemob.EMCallBack;

import xiao.com.hetang.fragment.main.ContactFragment;

public class LoggingCallBack implements EMCallBack {
    final ContactFragment fragment;

    public LoggingCallBack(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        LogUtil.logMessage("onSuccess");
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.logMessage("onError");
    }

    @Override
    public void onProgress(int progress, String status) {
        LogUtil.logMessage("onProgress");
    }
}
