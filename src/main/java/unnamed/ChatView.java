package unnamed;

public interface ChatView {
    void showMessage(String message);
    void onLoginSuccess();
    void onLoginFailed();
}
