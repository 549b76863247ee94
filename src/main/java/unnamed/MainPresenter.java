package unnamed;

import android.text.TextUtils;

import java.util.List;

import xiao.com.hetang.activity.MainActivity;

public class MainPresenter extends BaseApiPresenter {
    private MainActivity activity;
    private ChatStore chatStore;

    public MainPresenter(MainActivity activity) {
        super(activity);
        this.activity = activity;
        this.chatStore = ChatStore.getInstance();
    }

    public void saveMessage(ChatUser msg) {
        this.chatStore.save(msg);
    }

    public void saveMessages(List<ChatUser> msgList) {
        this.chatStore.saveAll(msgList);
    }

    /**
     * Keys the value by the current bId. With no bId the value is dropped silently, so nothing is
     * written under an empty key.
     */
    public void saveValue(String value) {
        String bId = getBId();
        if (!TextUtils.isEmpty(bId)) {
            appState.put(bId, value);
        }
    }

}
