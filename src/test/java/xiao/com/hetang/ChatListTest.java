/*
 * Tests the Chat tab's conversation list: three fixed rows come first, then one row per
 * conversation, newest first. Each test signs the peers in and the viewing user last, sends
 * messages through the ChatTestBase helpers, opens the tab and reads rows by index. The tests
 * cover the taps that start other screens, swipe deletion, a reused row view, a failed IM login,
 * the connection tip, and live updates of the list, badge and dots.
 */
package xiao.com.hetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;

import unnamed.ChatStore;
import unnamed.ImManager;
import unnamed.TimeUtils;
import unnamed.UserProfileResponse;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.im.ToMyHeartActivity;
import xiao.com.hetang.activity.im.VisitActivity;
import xiao.com.hetang.activity.other.OtherActivity;

/**
 * J16: the conversation list of the Chat tab.
 */
public class ChatListTest extends ChatTestBase {

    /**
     * settle leaves time for the tab's conversations to load and reach the main looper before rows
     * are read.
     */
    private MainActivity openChatTab() throws Exception {
        MainActivity main = openMain();
        click(main.findViewById(R.id.rl_chat_history));
        settle();
        return main;
    }

    private static String next(MainActivity main) {
        // Takes the next started intent and removes it, so calls must follow the taps one for one
        // and in order.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void fixedRowsThenConversationsNewestFirstAndTapsOpenTheirScreens() throws Exception {
        // Peers sign in first; a signs in last and becomes the user whose list is shown.
        UserProfileResponse b = signIn("100002");
        UserProfileResponse c = signIn("100003");
        UserProfileResponse a = signIn("100001");
        long now = System.currentTimeMillis();
        EMMessage older = text(b, a.account.bId, "早上好");
        // Dating b's message one minute back makes c's message the newest, so c's row comes before
        // b's: row 3 is c and row 4 is b.
        older.setMsgTime(now - 60000);
        send(older);
        sendFrom(c, a.account.bId, "[emoji_001]晚上好");
        // A message from admin fills the fixed system row at index 2 instead of adding a
        // conversation row. The count is therefore 5: three fixed rows plus b and c.
        EMMessage system = EMMessage.createSendMessage(EMMessage.Type.TXT);
        system.setFrom("admin");
        system.setReceipt(a.account.bId);
        system.addBody(new TextMessageBody("欢迎"));
        send(system);

        MainActivity main = openChatTab();
        assertEquals(View.VISIBLE, main.mUnreadView.getVisibility());
        ListView list = conversations(main);
        assertEquals(5, list.getCount());
        assertEquals("最近来访", text(row(list, 0), R.id.text_title));
        assertEquals("对我心动", text(row(list, 1), R.id.text_title));
        assertEquals("系统消息", text(row(list, 2), R.id.text_title));
        assertNotNull(text(row(list, 2), R.id.text_unread_msg));
        View newest = row(list, 3);
        assertEquals(c.account.nickName, text(newest, R.id.text_nickname));
        assertEquals(TimeUtils.getAge(c.account.birthday, -1L) + "岁", text(newest, R.id.text_age));
        CharSequence preview = ((TextView) newest.findViewById(R.id.text_message)).getText();
        assertEquals("[emoji_001]晚上好", preview.toString());
        // The preview keeps the emoji code as text but lays exactly one drawable span over it.
        assertEquals(1, ((Spanned) preview).getSpans(0, preview.length(), DynamicDrawableSpan.class).length);
        assertEquals("1", text(newest, R.id.text_unread_msg_number));
        // c's message keeps its own send time, close to now, so formatTime on now gives the same
        // label.
        assertEquals(TimeUtils.formatTime(now, 0L), text(newest, R.id.text_time));
        assertFalse(shown(newest, R.id.img_msg_state));
        assertEquals(b.account.nickName, text(row(list, 4), R.id.text_nickname));

        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(VisitActivity.class.getName(), next(main));
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(ToMyHeartActivity.class.getName(), next(main));
        list.performItemClick(row(list, 3), 3, 3);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(c.account.bId, chat.getStringExtra(ChatActivity.EXTRA_USER_ID));
        assertEquals(c.account.nickName, chat.getStringExtra(ChatActivity.EXTRA_NICKNAME));
        // Tapping the avatar opens the peer's profile instead of the chat, passing b's bId.
        click(row(list, 4).findViewById(R.id.img_avatar));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(b.account.bId, profile.getStringExtra(OtherActivity.EXTRA_BID));
        // The system row opens the chat with admin. Its bottom input bar is hidden, and only the
        // one admin message loads.
        list.performItemClick(row(list, 2), 2, 2);
        ChatActivity admin = startNext(main);
        assertEquals(View.GONE, admin.findViewById(R.id.ll_all_bottom).getVisibility());
        waitFor(() -> admin.mListView.getCount() == 1);
    }

    @Test
    public void swipeDeleteRemovesAConversationAndLeavesTheFixedRows() throws Exception {
        UserProfileResponse b = signIn("100002");
        UserProfileResponse a = signIn("100001");
        sendFrom(b, a.account.bId, "你好");
        MainActivity main = openChatTab();
        SwipeMenuListView list = (SwipeMenuListView) conversations(main);
        assertNotNull(ChatStore.getInstance().get(b.account.bId));

        // Deleting fixed row 0 leaves the count at 4 (three fixed rows plus b), so fixed rows
        // cannot be removed. Deleting row 3 then drops b's conversation from both ImManager and
        // ChatStore.
        list.smoothOpenMenu(0);
        click(withText(row(list, 0), "删除"));
        assertEquals(4, list.getCount());
        list.smoothOpenMenu(3);
        click(withText(row(list, 3), "删除"));
        assertEquals(3, list.getCount());
        assertNull(ImManager.getAllConversations().get(b.account.bId));
        assertNull(ChatStore.getInstance().get(b.account.bId));
    }

    @Test
    public void aReusedRowShowsNoAgePreviewTimeOrFailureIconTheNewConversationLacks() throws Exception {
        UserProfileResponse b = signIn("100002");
        UserProfileResponse c = signIn("100003");
        UserProfileResponse a = signIn("100001");
        sendFrom(b, a.account.bId, "你好");
        MainActivity main = openChatTab();
        ListView list = conversations(main);
        // Waits until b's row has shown an age, so the row view has been bound once with filled
        // fields before c's conversation takes index 3.
        waitFor(() -> !text(row(list, 3), R.id.text_age).isEmpty());
        EMMessage call = text(c, a.account.bId, "通话");
        // A null age and the voice-call flag leave c's conversation with no age, preview or time.
        // The test checks that these fields come out empty instead of keeping b's values.
        call.setAttribute("age", (String) null);
        call.setAttribute("is_voice_call", 1);
        send(call);
        waitFor(() -> list.getCount() == 5);
        View row = row(list, 3);
        assertEquals(c.account.nickName, text(row, R.id.text_nickname));
        assertEquals("", text(row, R.id.text_age) + text(row, R.id.text_message) + text(row, R.id.text_time));
        assertFalse(shown(row, R.id.img_msg_state));
    }

    @Test
    public void theFixedRowsShowWhenTheImLoginFails() throws Exception {
        UserProfileResponse b = signIn("100002");
        UserProfileResponse a = signIn("100001");
        sendFrom(b, a.account.bId, "你好");
        // With the network off the IM login fails, and the list falls back to the three fixed rows
        // even though b's message exists.
        network(false);
        MainActivity main = openChatTab();
        assertFalse(ImManager.isLoggedIn());
        assertEquals(3, conversations(main).getCount());
    }

    @Test
    public void theConnectionTipShowsOnDisconnectAndHidesOnReconnect() throws Exception {
        signIn("100001");
        MainActivity main = openChatTab();
        TextView tip = MainActivity.getChatHistoryFragment(main).getTipView();
        assertFalse(tip.isShown());
        network(false);
        // The tip changes as the connection state reaches the main looper, so the test polls
        // instead of checking once.
        waitFor(tip::isShown);
        assertEquals(app().getString(R.string.the_current_network), tip.getText().toString());
        network(true);
        waitFor(() -> !tip.isShown());
    }

    @Test
    public void liveMessagesAndSignalsRefreshTheListTheBadgeAndTheDots() throws Exception {
        UserProfileResponse b = signIn("100002");
        UserProfileResponse a = signIn("100001");
        MainActivity main = openChatTab();
        ListView list = conversations(main);
        // No conversation exists yet: the badge is INVISIBLE rather than GONE, and only the fixed
        // rows are listed.
        assertEquals(View.INVISIBLE, main.mUnreadView.getVisibility());
        assertEquals(3, list.getCount());

        sendFrom(b, a.account.bId, "在吗");
        waitFor(() -> list.getCount() == 4);
        assertEquals(b.account.nickName, text(row(list, 3), R.id.text_nickname));
        assertEquals(View.VISIBLE, main.mUnreadView.getVisibility());

        // A CMD message with body hetang and payload_type 1 adds no conversation row. It puts a
        // dot on the visitors row (0) and leaves the likes row (1) without one.
        EMMessage visit = EMMessage.createSendMessage(EMMessage.Type.CMD);
        visit.setFrom(b.account.bId);
        visit.setReceipt(a.account.bId);
        visit.addBody(new CmdMessageBody("hetang"));
        visit.setAttribute("payload_type", 1);
        send(visit);
        waitFor(() -> text(row(list, 0), R.id.text_unread_msg) != null);
        assertNull(text(row(list, 1), R.id.text_unread_msg));
    }
}
