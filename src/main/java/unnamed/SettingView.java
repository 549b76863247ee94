/*
 * Settings screen callbacks: refresh after success, or show an error code and message.
 */
package unnamed;

public interface SettingView {
    void onRefresh();
    void onError(int code, String message);
}
