/*
 * Supplies the layout and three click handlers. One handler logs in to IM with the id from
 * CachedSettings.getBId() and the saved account's p. The other two load every stored chat peer and
 * start ChatActivity with the first or second one.
 */
package xiao.com.hetang.fragment.main;

import java.util.List;

import butterknife.OnClick;

import unnamed.AccountEntity;
import unnamed.BaseFragment;
import unnamed.CachedSettings;
import unnamed.ChatUser;
import unnamed.ChatStore;
import unnamed.ImManager;
import unnamed.LoggingCallBack;
import unnamed.RegionDictionary;
import unnamed.TextInfo;
import unnamed.ToastUtil;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.im.ChatActivity;

/**
 * Contacts: logs in to IM and opens a chat with the first or second stored chat peer.
 */
public class ContactFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initViews() {
        // The buttons are wired by the binder.
    }

    /**
     * Logs in to IM as the signed-in user; the outcome is only logged.
     */
    @OnClick(R.id.btn_login)
    public void onLogin() {
        AccountEntity account = RegionDictionary.getInstance().getAccount();
        // When no account is saved, null is passed in place of p.
        ImManager.login(activity, CachedSettings.getBId(), account != null ? account.p : null,
                new LoggingCallBack(this));
    }

    @OnClick(R.id.btn_contact1)
    public void onContact1() {
        openContact(0);
    }

    @OnClick(R.id.btn_contact2)
    public void onContact2() {
        openContact(1);
    }

    /**
     * Opens the chat with the stored chat peer at this index, or toasts when there is none.
     */
    private void openContact(int index) {
        List<ChatUser> contacts = ChatStore.getInstance().loadAll();
        // A null list and an index past the end both show the toast. For example, index 1 with
        // only one stored peer shows the toast.
        if (contacts == null || index >= contacts.size()) {
            ToastUtil.showShortToast(activity, "没有联系人");
            return;
        }
        ChatUser contact = contacts.get(index);
        // Copies the peer into the TextInfo that ChatActivity.start takes: bId goes into name,
        // nickName into description, headImage into imageUrl and age into count.
        TextInfo info = new TextInfo();
        info.name = contact.bId;
        info.description = contact.nickName;
        info.imageUrl = contact.headImage;
        info.count = contact.age;
        ChatActivity.start(activity, info);
    }
}
