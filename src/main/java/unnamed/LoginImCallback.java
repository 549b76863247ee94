package unnamed;

import com.easemob.EMCallBack;

/**
 * IM login result for the chat list.
 */
class LoginImCallback implements EMCallBack {
    final ChatHistoryPresenter presenter;

    LoginImCallback(ChatHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both outcomes tell the view the login has finished, so it does not wait on a failed login.
     */
    @Override
    public void onSuccess() {
        presenter.fragmentView.onLoginFinished();
    }

    @Override
    public void onError(int code, String message) {
        LogUtil.logMessage("loginIM onError=" + code + ":" + message);
        presenter.fragmentView.onLoginFinished();
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
