/*
 * Login outcomes a screen handles: new-user profile data, success, or a failed ID check.
 */
package unnamed;

public interface LoginView {
    void onNewUser(UserProfileResponse.UserProfile data);
    void onLoginSuccess();
    void onIdCheckFailed();
}
