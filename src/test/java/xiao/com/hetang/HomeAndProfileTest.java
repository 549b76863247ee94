/*
 * End-to-end tests of the home feed, hearts, sending a card and another user's profile, run
 * against the test server. Each test first lets other users act through the API (posting cards,
 * uploading photos, changing ID-check status), then signs a user in and drives the real screens.
 * Afterwards it checks both what the screens show and what the server now holds. Some tests then
 * sign the other user in on the same device to see the signal that the first user's action left
 * for them.
 */
package xiao.com.hetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import me.kaede.tagview.TagView;
import unnamed.AppPrefs;
import unnamed.MessageCardResponse;
import unnamed.PhotoItem;
import unnamed.ProfileEntity;
import unnamed.ProfileStore;
import unnamed.VisitorResponse;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.certification.IdCardActivity;
import xiao.com.hetang.activity.home.SendCardActivity;
import xiao.com.hetang.activity.im.ChatActivity;
import xiao.com.hetang.activity.my.DynamicActivity;
import xiao.com.hetang.activity.other.OtherAccountActivity;
import xiao.com.hetang.activity.other.OtherActivity;
import xiao.com.hetang.component.photocrop.CropActivity;
import xiao.com.hetang.fragment.main.HomeFragment;

/**
 * J7 (home feed), J8 (heart), J9 (send a card) and J10 (another user's profile), and the rules
 * they rest on.
 */
public class HomeAndProfileTest extends FeedTestBase {

    private static HomeFragment home(MainActivity main) {
        // The home feed is the main screen's fragment at index 0.
        return (HomeFragment) MainActivity.getFragments(main)[0];
    }

    private static int cards(HomeFragment home) {
        // Counts every card loaded into the adapter, not just the rows on screen.
        return home.mRecyclerView.getAdapter().getItemCount();
    }

    private static View card(HomeFragment home, int position) {
        // Only a laid-out position has a view holder; for any other position this throws.
        return home.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A fling to the end of the list; the list settles there. */
    private static void scrollToEnd(RecyclerView list) {
        // Smooth-scrolling to the last card is what triggers loading the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Advances the main looper by 3 seconds so the scroll finishes and any page load it
        // started can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void pickCity(HomeFragment home, int position) throws InterruptedException {
        click(home.mCityText);
        // The city picker is the latest popup, and its content is a list of cities.
        ListView cities = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        // The position also serves as the item id.
        cities.performItemClick(cities.getChildAt(position), position, position);
        settle();
    }

    @Test
    public void theFeedPagesAndFiltersByTheOpenCities() throws Exception {
        // 17 cards from three users. The first page holds 15 of them and the next page holds the
        // last one.
        postCards("100002", 8);
        postCards("100004", 8);
        postCards("100003", 1);
        signIn("100001");
        HomeFragment home = home(openMain());
        waitFor(() -> cards(home) == 15);
        // The empty-feed hint is hidden while there are cards.
        assertEquals(View.INVISIBLE, home.getView().findViewById(R.id.layout_hint).getVisibility());

        scrollToEnd(home.mRecyclerView);
        waitFor(() -> cards(home) == 16);
        // A second scroll to the end finds no more cards; the toast says so and the count stays
        // 16.
        scrollToEnd(home.mRecyclerView);
        settle();
        assertEquals("暂无更多信息", ShadowToast.getTextOfLatestToast());
        assertEquals(16, cards(home));

        click(home.mCityText);
        ListView cities = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        // The picker offers five entries, with the entry at 0 first and the entry at 4 last.
        assertEquals(5, cities.getAdapter().getCount());
        assertEquals("全部", cities.getAdapter().getItem(0));
        assertEquals("深圳", cities.getAdapter().getItem(4));
        // The city at position 2 narrows the feed to 8 cards, and the first of them carries the
        // name checked below.
        cities.performItemClick(cities.getChildAt(2), 2, 2);
        settle();
        assertEquals("上海", home.mCityText.getText().toString());
        assertEquals(8, cards(home));
        assertEquals("静静", text(card(home, 0), R.id.text_name));

        pickCity(home, 3);
        // A city with no cards empties the feed and shows the hint again.
        assertEquals(0, cards(home));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.layout_hint).getVisibility());
    }

    @Test
    public void heartingACardLightsItAndSignalsTheHeartedUser() throws Exception {
        postCards("100002", 1);
        signIn("100001");
        MainActivity main = openMain();
        HomeFragment home = home(main);
        waitFor(() -> cards(home) == 1);
        // The heart area must have a height, or the tap below would not reach it.
        assertTrue(card(home, 0).findViewById(R.id.ll_heart).getHeight() > 0);
        click(card(home, 0).findViewById(R.id.ll_heart));
        // The first tap lights the heart; the second tap only brings up the toast that says so.
        settle();
        assertEquals(R.drawable.ic_ht_like_pressed, imageRes(card(home, 0), R.id.img_heart));
        click(card(home, 0).findViewById(R.id.ll_heart));
        assertEquals(app().getString(R.string.toast_hearted), ShadowToast.getTextOfLatestToast());

        click(card(home, 0).findViewById(R.id.rl_card_image));
        OtherActivity other = startNext(main);
        settle();
        // The profile opened from the card shows the same lit heart.
        assertEquals(R.drawable.ic_ht_like_pressed, imageRes(other.getWindow().getDecorView(), R.id.img_heart));

        // The hearted user's phone.
        EMChatManager.getInstance().logout(true, null);
        // Acting as the hearted user: the IM is signed out and that user signs in on the same
        // device.
        settle();
        signIn("100002");
        MainActivity hers = openMain();
        click(hers.findViewById(R.id.rl_chat_history));
        ListView rows = (ListView) tab(hers, 1, R.id.swipe_target);
        // On the hearted user's chat tab, the row at child 1 carries an unread badge.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.text_unread_msg).getVisibility());
    }

    @Test
    public void theIdCheckStatusGatesHeartsAndChatAndAFailureOffersReAuthentication() throws Exception {
        postCards("100002", 1);
        // Status "4" is set before sign-in, so the signed-in profile starts with it.
        idCheck("100001", "4");
        signIn("100001");
        MainActivity main = openMain();
        HomeFragment home = home(main);
        waitFor(() -> cards(home) == 1);
        View hint = home.getView().findViewById(R.id.layout_top_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        click(hint);
        // getNextStartedActivity removes the intent it returns. That is why the check after the
        // chat tap sees only what that tap started.
        Intent reAuth = shadowOf(main).getNextStartedActivity();
        assertEquals(IdCardActivity.class.getName(), reAuth.getComponent().getClassName());
        assertTrue(reAuth.getBooleanExtra("isReAuth", false));
        click(card(home, 0).findViewById(R.id.ll_heart));
        // A heart is refused with the failed-check toast, and chat opens nothing.
        assertEquals(app().getString(R.string.toast_idcard_auth_fail), ShadowToast.getTextOfLatestToast());
        click(card(home, 0).findViewById(R.id.ll_chat));
        assertNull(shadowOf(main).getNextStartedActivity());

        idCheck("100001", "2");
        // Signing in again reloads the status, and updateTopHint rereads it.
        signIn("100001");
        home.updateTopHint();
        assertEquals(View.GONE, hint.getVisibility());
        click(card(home, 0).findViewById(R.id.ll_heart));
        settle();
        assertEquals(app().getString(R.string.toast_idcard_authing), ShadowToast.getTextOfLatestToast());
        // With status "2", a heart shows the pending-check toast and no heart reaches the server.
        assertEquals(0, api().getAttentionedClientList(form("bId", "100001")).toBlocking().first().data.size());
        click(card(home, 0).findViewById(R.id.ll_chat));
        Intent chat = shadowOf(main).getNextStartedActivity();
        // Chat is allowed now and opens on the card's user.
        assertEquals("100002", chat.getStringExtra(ChatActivity.EXTRA_USER_ID));
    }

    @Test
    public void aPhotoAndTextSentFromHomeBecomeACardInTheFeedAndInMyDynamics() throws Exception {
        signIn("100001");
        MainActivity main = openMain();
        click(main.findViewById(R.id.img_send_card));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Grants both requested permissions; 0 is PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        idle();
        // The picker and the crop screen return what they return.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        File photo = new File(app().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<PhotoItem> picked = new ArrayList<>();
        picked.add(new PhotoItem(photo.getPath()));
        // Replies to the picker with a one-photo list under "data", as a real picker result would
        // carry.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop screen is started on the picked file's path, and its reply under "imagePath"
        // leads on to the send screen.
        assertEquals(photo.getPath(), crop.intent.getStringExtra("path"));
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("imagePath", photo.getPath()));
        idle();

        SendCardActivity send = startNext(main);
        ((EditText) send.findViewById(R.id.edit_content)).setText("周末一起爬山");
        click(send.findViewById(R.id.btn_send));
        // The send screen finishes once the card has been posted.
        waitFor(send::isFinishing);

        // The new card is the first item of the card list seen by user 100002.
        MessageCardResponse.MessageCardItem sent = api().getCardList(form("bId", "100002")).toBlocking().first().data.get(0);
        assertEquals("周末一起爬山", sent.cardText);
        assertEquals(1, sent.cardImages.size());
        // Its image URL starts with the server's image base URL, so the photo was uploaded and not
        // sent as a local path.
        assertTrue(sent.cardImages.get(0).url.startsWith(server.imageBaseUrl()));
        click(main.findViewById(R.id.rl_my));
        click(tab(main, 2, R.id.rl_my_dynamic));
        DynamicActivity mine = startNext(main);
        // The same card also shows up in the signed-in user's own dynamics.
        assertEquals(1, ((RecyclerView) mine.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void theCardTextStopsAt250AndLeavingWithContentAsksFirst() throws Exception {
        signIn("100001");
        Intent intent = new Intent(app(), SendCardActivity.class);
        SendCardActivity send = Robolectric.buildActivity(SendCardActivity.class, intent).setup().get();
        EditText content = send.findViewById(R.id.edit_content);
        // 260 characters are offered but the field keeps 250, and the counter shows 0 remaining.
        // Two characters leave 248.
        content.setText(new String(new char[260]).replace('\0', '字'));
        assertEquals(250, content.length());
        assertEquals("0", send.mLeaveText.getText().toString());
        content.setText("你好");
        assertEquals("248", send.mLeaveText.getText().toString());
        click(send.findViewById(R.id.btn_send));
        // Sending without a photo is refused with a toast.
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());

        send.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // Back with text in the field opens a dialog instead of leaving; the screen finishes only
        // after the confirm button.
        assertFalse(send.isFinishing());
        answerDialog("确定");
        assertTrue(send.isFinishing());

        SendCardActivity shown = Robolectric.buildActivity(SendCardActivity.class,
                new Intent(intent).putExtra(SendCardActivity.IMAGE_PATH_KEY, "/shown.jpg")).setup().get();
        CropActivity.start(shown, "/other.jpg");
        shadowOf(shown).receiveResult(shadowOf(shown).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("imagePath", ""));
        click(shown.findViewById(R.id.btn_send));
        assertEquals("请介绍自己", ShadowToast.getTextOfLatestToast());

        SendCardActivity empty = Robolectric.buildActivity(SendCardActivity.class, intent).setup().get();
        empty.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With nothing entered, back leaves at once without a dialog.
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aProfileFromACardShowsTheUserAndLeadsOn() throws Exception {
        List<String> urls = new ArrayList<>();
        // 13 quoted URLs; List.toString joins them into a bracketed, comma-separated array.
        for (int i = 0; i < 13; i++) urls.add("\"" + server.imageBaseUrl() + "g" + i + "\"");
        api().uploadPhotoes(form("bId", "100002", "photoesUrl", urls.toString())).toBlocking().first();
        postCards("100002", 2);
        signIn("100001");
        MainActivity main = openMain();
        HomeFragment home = home(main);
        waitFor(() -> cards(home) == 2);
        click(card(home, 0).findViewById(R.id.rl_card_image));
        OtherActivity other = startNext(main);
        settle();
        View page = other.getWindow().getDecorView();
        assertEquals("(2)", text(page, R.id.text_other_dynamic_num));
        assertEquals("已认证", text(page, R.id.text_idcard_auth_status));
        assertEquals("王芳", text(page, R.id.text_real_name));
        // Of the 13 photos, 12 reach the gallery, and the profile shows 6 tags.
        assertEquals(12, ((RecyclerView) other.findViewById(R.id.recyclerview_gallery)).getAdapter().getItemCount());
        assertEquals(6, ((TagView) other.findViewById(R.id.tagview_account)).getTags().size());

        click(other.findViewById(R.id.rl_other));
        OtherAccountActivity details = startNext(other);
        assertEquals("小芳", text(details.getWindow().getDecorView(), R.id.text_name));
        OtherActivity another = Robolectric.buildActivity(OtherActivity.class,
                new Intent(app(), OtherActivity.class).putExtra(OtherActivity.EXTRA_BID, "100004")).setup().get();
        waitFor(() -> withText(another.getWindow().getDecorView(), "陈静") != null);
        click(another.findViewById(R.id.rl_other));
        // The system recreates the first details page from its intent.
        details = Robolectric.buildActivity(OtherAccountActivity.class, details.getIntent()).setup().get();
        // Rebuilt from its own intent, the first details screen still shows the first user.
        assertEquals("小芳", text(details.getWindow().getDecorView(), R.id.text_name));
        click(other.findViewById(R.id.rl_other_dynamic));
        DynamicActivity theirs = startNext(other);
        settle();
        assertEquals(2, ((RecyclerView) theirs.findViewById(R.id.swipe_target)).getAdapter().getItemCount());

        click(other.findViewById(R.id.img_heart));
        settle();
        assertEquals(R.drawable.ic_ht_like_pressed, imageRes(page, R.id.img_heart));
        // A heart given on the profile also lights the heart on the matching card back in the
        // feed.
        assertEquals(R.drawable.ic_ht_like_pressed, imageRes(card(home, 0), R.id.img_heart));
        click(other.findViewById(R.id.img_chat));
        assertEquals("100002", shadowOf(other).getNextStartedActivity().getStringExtra(ChatActivity.EXTRA_USER_ID));
    }

    /**
     * Opens the profile as a guest or as a member, lets it load, and closes it. It then returns
     * the time of the newest visit on the server, or null if there is none.
     */
    private String openProfile(String bId, boolean guest) throws Exception {
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, new Intent(app(), OtherActivity.class)
                .putExtra(OtherActivity.EXTRA_BID, bId).putExtra(OtherActivity.EXTRA_IS_GETTING_AROUND, guest)).setup().get();
        settle();
        other.finish();
        List<VisitorResponse.VisitorUser> visits = api().getVisitClient(form("bId", bId)).toBlocking().first().data;
        return visits.isEmpty() ? null : visits.get(0).visitTime;
    }

    @Test
    public void aVisitCountsOncePer24HoursAndSignalsTheVisitedUser() throws Exception {
        signIn("100001");
        openMain();
        // A guest's visit is not recorded.
        assertNull(openProfile("100002", true));
        String first = openProfile("100002", false);
        // A second visit right after the first leaves the recorded time unchanged.
        assertEquals(first, openProfile("100002", false));
        long day = 24 * 60 * 60 * 1000L;
        // Setting the stored time for this profile back one day lets the next visit record a later
        // time.
        ProfileStore.getInstance(app()).save(new ProfileEntity("100002", System.currentTimeMillis() - day));
        String again = openProfile("100002", false);
        assertTrue(Long.parseLong(again) > Long.parseLong(first));
        ProfileStore.getInstance(app()).save(new ProfileEntity("100002", System.currentTimeMillis() + day));
        // A stored time one day ahead also lets a visit record again.
        assertTrue(Long.parseLong(openProfile("100002", false)) > Long.parseLong(again));

        EMChatManager.getInstance().logout(true, null);
        settle();
        signIn("100002");
        openMain();
        // On the visited user's device, the recent-visit flag is set and the heart flag is not.
        assertTrue(AppPrefs.isRecentVisit());
        assertFalse(AppPrefs.isToHeartMe());
    }

    @Test
    public void tapsOnAProfileThatDidNotLoadDoNothing() throws Exception {
        signIn("100001");
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, new Intent(app(), OtherActivity.class)
                .putExtra(OtherActivity.EXTRA_BID, "999999")).setup().get();
        for (int id : new int[]{R.id.img_avatar, R.id.rl_other, R.id.img_heart, R.id.img_chat}) {
            click(other.findViewById(id));
        }
        settle();
        assertEquals(View.VISIBLE, other.findViewById(R.id.layout_err_hint).getVisibility());
        // Taps before and after the error hint appears start nothing and send no heart to the
        // server.
        for (int id : new int[]{R.id.img_avatar, R.id.rl_other, R.id.img_heart, R.id.img_chat}) {
            click(other.findViewById(id));
        }
        assertNull(shadowOf(other).getNextStartedActivity());
        assertEquals(0, api().getAttentionedClientList(form("bId", "100001")).toBlocking().first().data.size());
    }
}
