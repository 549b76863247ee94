/*
 * Callbacks the chat history screen implements for avatar taps and for a finished IM login.
 */
package unnamed;

public interface ChatHistoryView {
    void onAvatarClicked(String userId, String headImage, String nickName);
    void onLoginFinished();
}
