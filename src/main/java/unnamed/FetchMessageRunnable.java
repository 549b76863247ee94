/*
 * Asks the chat SDK to fetch a message's content; VoicePlayer runs it on a new thread after a
 * voice download has failed.
 */
package unnamed;

import com.easemob.chat.EMChatManager;

class FetchMessageRunnable implements Runnable {
    final VoicePlayer owner;
    FetchMessageRunnable(VoicePlayer voicePlayer){
        owner = voicePlayer;
    }
    public void run() {
        EMChatManager.getInstance().asyncFetchMessage(owner.message);
    }
}
