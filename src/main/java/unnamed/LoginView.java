package unnamed;

public interface LoginView {
    void showMessage(String message);
    void onLoginSuccess();
    void onLoginFailed();
}
