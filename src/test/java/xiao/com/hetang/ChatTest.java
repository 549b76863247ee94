package xiao.com.hetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ChatStore;
import unnamed.UserProfileResponse;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.other.OtherActivity;

/**
 * J15: the chat screen, between two users signing in one after the other.
 */
public class ChatTest extends ChatTestBase {

    private ChatActivity openChatFromProfile(UserProfileResponse peer) throws Exception {
        Intent intent = new Intent(app(), OtherActivity.class)
                .putExtra(OtherActivity.EXTRA_BID, peer.account.bId)
                .putExtra(OtherActivity.EXTRA_NICKNAME, peer.account.nickName);
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        settle();
        click(other.findViewById(R.id.img_chat));
        ChatActivity chat = startNext(other);
        waitFor(() -> chat.mListView.getAdapter() != null);
        return chat;
    }

    private static void send(ChatActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.edit_msg)).setText(text);
        idle();
        click(chat.mSendBtn);
    }

    @Test
    public void aTextIsDeliveredReadAndAnswered() throws Exception {
        UserProfileResponse b = signIn("100002");
        UserProfileResponse a = signIn("100001");
        ChatActivity chat = openChatFromProfile(b);

        CountDownLatch hold = holdIm();
        send(chat, "你好");
        View sent = row(chat.mListView, 0);
        assertEquals("你好", text(sent, R.id.tv_chatcontent));
        assertTrue(shown(sent, R.id.pb_sending));
        hold.countDown();
        waitFor(() -> "送达".equals(text(row(chat.mListView, 0), R.id.tv_ack)));
        assertFalse(shown(row(chat.mListView, 0), R.id.pb_sending));
        chat.onBackPressed();

        switchTo("100002");
        MainActivity main = openMain();
        click(main.findViewById(R.id.rl_chat_history));
        ListView conversations = conversations(main);
        waitFor(() -> conversations.getCount() == 4);
        View row = row(conversations, 3);
        assertEquals(a.account.nickName, text(row, R.id.text_nickname));
        assertEquals("1", text(row, R.id.text_unread_msg_number));
        conversations.performItemClick(row, 3, 3);
        ChatActivity answer = startNext(main);
        waitFor(() -> answer.mListView.getCount() == 1);
        assertEquals("你好", text(row(answer.mListView, 0), R.id.tv_chatcontent));
        send(answer, "你好呀");
        waitFor(() -> "送达".equals(text(row(answer.mListView, 1), R.id.tv_ack)));
        answer.onBackPressed();
        main.finish();
        idle();

        switchTo("100001");
        ChatActivity again = openChatFromProfile(b);
        waitFor(() -> again.mListView.getCount() == 2);
        assertEquals("已读", text(row(again.mListView, 0), R.id.tv_ack));
        assertEquals("你好呀", text(row(again.mListView, 1), R.id.tv_chatcontent));
    }
}
