/*
 * Callbacks to show a user profile, a toggled setting, or an error.
 */
package unnamed;

public interface UserStatusView {
    void showUser(UserProfileResponse.UserProfile data);
    void onToggle(String type, boolean value);
    void onError(int code, String msg);
}
