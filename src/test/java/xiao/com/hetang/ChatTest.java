/*
 * Tests the chat screen between two users on one device. A test signs the peer and then the user
 * in, opens a chat through the peer's profile, and later switches the current user to see the
 * other side. holdIm keeps a send pending so the in-flight row can be checked, and network(false)
 * makes sends fail. Local helpers open the chat, type and send, write a PNG, return picker or
 * camera results, and pull to load older history.
 */
package xiao.com.hetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImManager;
import unnamed.PhotoItem;
import unnamed.UserProfileResponse;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.PhotoScanActivity;
import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.other.OtherActivity;

/**
 * J15: the chat screen, between two users signing in one after the other.
 */
public class ChatTest extends ChatTestBase {

    /**
     * Set by openChatFromProfile; returnWithResult needs it to stop and resume the same chat.
     */
    private ActivityController<ChatActivity> controller;

    /**
     * Follows the user's route: builds the peer's profile from its bId and nickname, taps its chat
     * icon, then builds the chat from the intent the profile started.
     */
    private ChatActivity openChatFromProfile(UserProfileResponse peer) throws Exception {
        Intent intent = new Intent(app(), OtherActivity.class)
                .putExtra(OtherActivity.EXTRA_BID, peer.account.bId)
                .putExtra(OtherActivity.EXTRA_NICKNAME, peer.account.nickName);
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        // Lets the profile's server reply arrive before the chat icon is tapped.
        settle();
        click(other.findViewById(R.id.img_chat));
        controller = Robolectric.buildActivity(ChatActivity.class, shadowOf(other).getNextStartedActivity()).setup();
        ChatActivity chat = controller.get();
        // Returns only once the message list has an adapter, so callers can read rows straight
        // away.
        waitFor(() -> chat.mListView.getAdapter() != null);
        return chat;
    }

    private static void send(ChatActivity chat, String text) {
        ((TextView) chat.findViewById(R.id.edit_msg)).setText(text);
        // Lets the text change reach the screen, such as showing the send button, before the
        // button is clicked.
        idle();
        click(chat.mSendBtn);
    }

    @Test
    public void aTextIsDeliveredReadAndAnswered() throws Exception {
        UserProfileResponse b = signIn("100002");
        UserProfileResponse a = signIn("100001");
        ChatActivity chat = openChatFromProfile(b);

        // While the latch is held the send cannot complete, so the row can be seen with its
        // spinner; counting down lets it finish.
        CountDownLatch hold = holdIm();
        send(chat, "你好");
        View sent = row(chat.mListView, 0);
        assertEquals("你好", text(sent, R.id.tv_chatcontent));
        assertTrue(shown(sent, R.id.pb_sending));
        hold.countDown();
        // The delivered label replaces the spinner once the send completes.
        waitFor(() -> "送达".equals(text(row(chat.mListView, 0), R.id.tv_ack)));
        assertFalse(shown(row(chat.mListView, 0), R.id.pb_sending));
        chat.onBackPressed();

        // The peer is now the current user. a's message appears as one unread in row 3, after the
        // three fixed rows.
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
        // Opening the chat marks its messages read, so the unread total drops to 0.
        assertEquals(0, ImManager.getUnreadCount());
        send(answer, "你好呀");
        waitFor(() -> "送达".equals(text(row(answer.mListView, 1), R.id.tv_ack)));
        answer.onBackPressed();
        main.finish();
        idle();

        switchTo("100001");
        ChatActivity again = openChatFromProfile(b);
        waitFor(() -> again.mListView.getCount() == 2);
        // Back as a, the peer's reading has turned a's first message to the read label.
        assertEquals("已读", text(row(again.mListView, 0), R.id.tv_ack));
        assertEquals("你好呀", text(row(again.mListView, 1), R.id.tv_chatcontent));
    }

    @Test
    public void aFailedSendShowsTheRedMarkAndATapResendsIt() throws Exception {
        UserProfileResponse b = signIn("100002");
        signIn("100001");
        ChatActivity chat = openChatFromProfile(b);
        // With the network off the send fails: the red status mark shows and the spinner is
        // hidden.
        network(false);
        send(chat, "在吗");
        waitFor(() -> shown(row(chat.mListView, 0), R.id.msg_status));
        assertFalse(shown(row(chat.mListView, 0), R.id.pb_sending));

        network(true);
        // Tapping the mark resends the same message. It turns to delivered and the count stays at
        // 1, so no second copy is added.
        click(row(chat.mListView, 0).findViewById(R.id.msg_status));
        waitFor(() -> "送达".equals(text(row(chat.mListView, 0), R.id.tv_ack)));
        assertFalse(shown(row(chat.mListView, 0), R.id.msg_status));
        assertEquals(1, chat.mListView.getCount());
    }

    @Test
    public void imagesFromGalleryAndCameraAreSentWithProgressAndViewedFullSizeOnBothSides() throws Exception {
        UserProfileResponse b = signIn("100002");
        UserProfileResponse a = signIn("100001");
        // The permissions are granted up front so the buttons go straight to the picker and the
        // camera.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ChatActivity chat = openChatFromProfile(b);
        click(chat.mMoreBtn);
        assertTrue(chat.mMoreLL.isShown());

        click(chat.findViewById(R.id.btn_gallery));
        // The gallery picker is expected under request code 1001, with EXTRA_MAX set to 1 so that
        // a single photo is picked.
        ShadowActivity.IntentForResult pick = startedForResult(chat, 1001);
        assertEquals(1, pick.intent.getIntExtra("EXTRA_MAX", 0));
        File photo = photo(new File(app().getFilesDir(), "photo.png"));
        CountDownLatch hold = holdIm();
        ArrayList<PhotoItem> picked = new ArrayList<>();
        picked.add(new PhotoItem(photo.getPath()));
        // The picker hands back its choice as a list of PhotoItem under the key data.
        returnWithResult(pick, new Intent().putExtra("data", picked));
        View sent = row(chat.mListView, 0);
        // While the send is held, the image row shows 0% and a spinner; once delivered, no
        // percentage text remains.
        assertEquals("0%", text(sent, R.id.percentage));
        assertTrue(shown(sent, R.id.pb_sending));
        hold.countDown();
        waitFor(() -> "送达".equals(text(row(chat.mListView, 0), R.id.tv_ack)));
        assertNull(text(row(chat.mListView, 0), R.id.percentage));
        click(row(chat.mListView, 0).findViewById(R.id.iv_sendPicture));
        // Uses -1 because the viewer is started without a result request. The first photo it gets
        // is keyed by the local path that was sent.
        assertEquals(PhotoScanActivity.class.getName(), startedForResult(chat, -1).intent.getComponent().getClassName());
        assertEquals(photo.getPath(), PhotoScanActivity.getPhotoList().get(0).key);

        // The camera path needs mounted external storage. The test writes the photo to the Uri
        // passed in EXTRA_OUTPUT, as a camera would.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(chat.findViewById(R.id.btn_take_picture));
        ShadowActivity.IntentForResult camera = startedForResult(chat, 1000);
        photo(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The camera returns no data intent, so the app must read the file it named itself.
        returnWithResult(camera, null);
        waitFor(() -> chat.mListView.getCount() == 2 && "送达".equals(text(row(chat.mListView, 1), R.id.tv_ack)));
        chat.onBackPressed();

        switchTo("100002");
        // The peer opens the chat directly by a's id. Both images arrive there and are shown as
        // bitmaps.
        ChatActivity other = Robolectric.buildActivity(ChatActivity.class, new Intent(app(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_USER_ID, a.account.bId)).setup().get();
        waitFor(() -> other.mListView.getCount() == 2);
        View received = row(other.mListView, 0);
        assertFalse(shown(received, R.id.pb_sending));
        assertTrue(((ImageView) received.findViewById(R.id.iv_sendPicture)).getDrawable() instanceof BitmapDrawable);
        click(received.findViewById(R.id.iv_sendPicture));
        assertEquals(PhotoScanActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertEquals(photo.getPath(), PhotoScanActivity.getPhotoList().get(0).key);
    }

    /** The activity started last, with this request code (-1: without a result). */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity, int requestCode) {
        // getNextStartedActivityForResult removes what it returns, so each call takes the next
        // request; a wrong request code fails the test.
        ShadowActivity.IntentForResult last = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, last.requestCode);
        return last;
    }

    /** The chat goes behind the picker (or camera) and comes back with its result. */
    private void returnWithResult(ShadowActivity.IntentForResult request, Intent data) {
        // Stopping first matches the real order: the result arrives while the chat is stopped, and
        // the chat resumes afterwards.
        controller.pause().stop();
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, data);
        controller.restart().resume();
        idle();
    }

    private static File photo(File file) throws Exception {
        // Parent directories are made because the camera's target folder may not exist yet. A real
        // 200 by 150 PNG gives the app something to decode and send.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void emojiCellsInsertSpansTheLastDeletesAndALongPressCopiesAText() throws Exception {
        UserProfileResponse b = signIn("100002");
        signIn("100001");
        ChatActivity chat = openChatFromProfile(b);
        EditText input = chat.findViewById(R.id.edit_msg);
        click(chat.findViewById(R.id.img_emoji));
        assertTrue(chat.findViewById(R.id.ll_emoji_container).isShown());
        GridView cells = chat.findViewById(R.id.gridView);
        // The first two cells insert [emoji_001] and [emoji_002], each under a drawable span. The
        // last cell deletes, removing the whole last code rather than one character.
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        idle();
        assertEquals("[emoji_001][emoji_002]", input.getText().toString());
        assertEquals(2, input.getText().getSpans(0, input.length(), DynamicDrawableSpan.class).length);
        assertTrue(chat.mSendBtn.isShown());
        int delete = cells.getCount() - 1;
        cells.performItemClick(cells.getChildAt(delete), delete, delete);
        assertEquals("[emoji_001]", input.getText().toString());

        // The first back press only closes the emoji panel and does not finish the chat.
        chat.onBackPressed();
        assertFalse(chat.mEmojiMoreLL.isShown());
        assertFalse(chat.isFinishing());
        send(chat, "复制我");
        // A long press on the bubble opens a menu; its copy item puts the text on the clipboard
        // and closes the menu.
        row(chat.mListView, 0).findViewById(R.id.tv_chatcontent).performLongClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        click(withText(menu.getWindow().getDecorView(), "复制"));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制我", clipboard.getText().toString());
        assertFalse(menu.isShowing());

        // A name that lost its bracket still shows, and the chat list's emojis leave the bubble's size.
        send(chat, "emoji_001][emoji_002]");
        TextView bubble = row(chat.mListView, 1).findViewById(R.id.tv_chatcontent);
        DynamicDrawableSpan[] spans = ((Spanned) bubble.getText()).getSpans(0, bubble.length(), DynamicDrawableSpan.class);
        assertEquals(2, spans.length);
        MainActivity main = openMain();
        click(main.findViewById(R.id.rl_chat_history));
        waitFor(() -> conversations(main).getCount() == 4);
        // Binds the list's row 3, whose preview renders the same emojis, before the bubble span's
        // width is checked.
        row(conversations(main), 3);
        int size = app().getResources().getDimensionPixelSize(R.dimen.input_emoji_size);
        assertEquals(size, spans[0].getDrawable().getBounds().width());
    }

    @Test
    public void historyShowsTimeHeadersAfterGapsAndOlderMessagesLoadTenAtATime() throws Exception {
        UserProfileResponse b = signIn("100002");
        UserProfileResponse a = signIn("100001");
        // Starts an hour back and adds one minute per message, ten for the 25th. That 10-minute
        // gap gives the last message its own time header.
        long time = System.currentTimeMillis() - 60 * 60000;
        for (int i = 1; i <= 25; i++) {
            EMMessage message = text(b, a.account.bId, "第" + i + "条");
            message.setMsgTime(time += (i == 25 ? 10 : 1) * 60000);
            send(message);
        }
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_USER_ID, b.account.bId)).setup().get();
        // 11 rows means messages 15 to 25. Row 0 has a header, row 9 (message 24) has none, and
        // row 10 (message 25) has one after the gap.
        waitFor(() -> chat.mListView.getCount() == 11);
        assertEquals("第15条", text(row(chat.mListView, 0), R.id.tv_chatcontent));
        assertNotNull(text(row(chat.mListView, 0), R.id.timestamp));
        assertNull(text(row(chat.mListView, 9), R.id.timestamp));
        assertNotNull(text(row(chat.mListView, 10), R.id.timestamp));

        // Each pull loads up to ten older messages: 21 rows start at message 5, the next pull adds
        // the last 4 for 25, and a third finds none and shows a toast.
        pull(chat);
        assertEquals(21, chat.mListView.getCount());
        assertEquals("第5条", text(row(chat.mListView, 0), R.id.tv_chatcontent));
        pull(chat);
        assertEquals(25, chat.mListView.getCount());
        pull(chat);
        assertEquals(25, chat.mListView.getCount());
        assertEquals("没有更多消息", ShadowToast.getTextOfLatestToast());
    }

    /** Pulls the list down from its top: the layout calls its refresh listener. */
    private static void pull(ChatActivity chat) throws Exception {
        // Scrolls to the top first, as a pull needs. The layout's private listener field is then
        // read by reflection and called directly instead of using a drag gesture.
        chat.mListView.setSelection(0);
        idle();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(chat.mSwipeRefreshLayout)).onRefresh();
        idle();
    }
}
