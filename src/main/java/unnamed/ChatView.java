/*
 * Callbacks for a chat screen: long-pressed text, a finished login and avatar taps.
 */
package unnamed;

public interface ChatView {
    void onTextLongClicked(String text);
    void onLoginSuccess();
    void onAvatarClicked();
}
