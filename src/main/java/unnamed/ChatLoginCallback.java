/*
 * Reports a successful IM login from ChatPresenter.refreshOrLogin to the chat view; errors are
 * only logged, so the view gets no call on failure, and progress updates are ignored.
 */
package unnamed;

import com.easemob.EMCallBack;

class ChatLoginCallback implements EMCallBack {
    final ChatPresenter presenter;

    ChatLoginCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.chatView.onLoginSuccess();
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.logMessage("loginIM onError=" + code + ":" + message);
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
