/*
 * Robolectric tests of the visitor, hearted-me, my-heart and dynamics lists. Each test seeds the
 * in-process server through api() and the FeedTestBase helpers, signs in, and opens the screen
 * through the main tabs or directly. It then checks both what the list shows and what the server
 * returns afterwards. The helpers find the shared swipe_target list and swipeToLoadLayout wrapper
 * by id. openChatRow is the path the visitor and hearted-me tests share, taking the chat tab's row
 * position as the screen to open.
 */
package xiao.com.hetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppPrefs;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.im.ToMyHeartActivity;
import xiao.com.hetang.activity.im.VisitActivity;
import xiao.com.hetang.activity.my.DynamicActivity;
import xiao.com.hetang.activity.my.MyHeartActivity;
import xiao.com.hetang.activity.other.OtherActivity;
import xiao.com.hetang.fragment.main.HomeFragment;

/**
 * J12 (visitors), J13 (who hearted me), J14 (my hearts) and J22 (dynamics), and the rules they
 * rest on.
 */
public class VisitorsHeartsDynamicsTest extends FeedTestBase {

    private static RecyclerView rows(android.app.Activity activity) {
        return activity.findViewById(R.id.swipe_target);
    }

    /**
     * Scrolls first and gives the looper 100 ms so the holder is laid out. Without that,
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static SwipeToLoadLayout swipeLayout(android.app.Activity activity) {
        return activity.findViewById(R.id.swipeToLoadLayout);
    }

    /**
     * getChildAt counts visible children, not adapter positions, so row is right only while the
     * chat list sits at its top.
     */
    private static View dot(MainActivity main, int row) {
        return ((ListView) tab(main, 1, R.id.swipe_target)).getChildAt(row).findViewById(R.id.text_unread_msg);
    }

    /** The chat tab's fixed row opens its list, which shows the rows newest first and clears the row's dot. */
    private static <T extends android.app.Activity> T openChatRow(MainActivity main, int position) throws Exception {
        click(main.findViewById(R.id.rl_chat_history));
        assertEquals(View.VISIBLE, dot(main, position).getVisibility());
        ListView chatRows = (ListView) tab(main, 1, R.id.swipe_target);
        chatRows.performItemClick(chatRows.getChildAt(position), position, position);
        T list = startNext(main);
        settle();
        // Six users, 100003 to 100008, are seeded in that order. Newest first puts the last one
        // seeded at row 0 and 100003, clicked below, at row 5.
        assertEquals(6, rows(list).getAdapter().getItemCount());
        assertEquals("敏敏", text(row(rows(list), 0), R.id.text_name));
        // A load-more must add nothing to the six rows and must stop the spinner, so a short first
        // page counts as the end of the list.
        swipeLayout(list).setLoadingMore(true);
        settle();
        assertEquals(6, rows(list).getAdapter().getItemCount());
        assertFalse(spinning(swipeLayout(list)));
        click(row(rows(list), 5));
        Intent profile = shadowOf(list).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("100003", profile.getStringExtra(OtherActivity.EXTRA_BID));
        // Leaving the chat tab and coming back is what redraws the row, whose dot must then be
        // INVISIBLE rather than GONE.
        click(main.findViewById(R.id.rl_home));
        click(main.findViewById(R.id.rl_chat_history));
        assertEquals(View.INVISIBLE, dot(main, position).getVisibility());
        return list;
    }

    @Test
    public void visitorsShowNewestFirstAndTheVisitorDotClears() throws Exception {
        // "10000" + i gives the ids 100003 to 100008, each visiting 100001 with isRecord set to 1.
        for (int i = 3; i <= 8; i++) {
            api().visitClient(form("visitClientId", "10000" + i, "visitedClientId", "100001", "isRecord", "1"))
                    .toBlocking().first();
        }
        signIn("100001");
        AppPrefs.setRecentVisit(true);
        openChatRow(openMain(), 0);
        // Opening the visitor list must clear the flag the dot was shown from.
        assertFalse(AppPrefs.isRecentVisit());
    }

    @Test
    public void whoHeartedMeShowsNewestFirstAndTheHeartDotClears() throws Exception {
        for (int i = 3; i <= 8; i++) {
            heart("10000" + i, "100001");
        }
        signIn("100001");
        AppPrefs.setToHeartMe(true);
        ToMyHeartActivity list = openChatRow(openMain(), 1);
        assertFalse(AppPrefs.isToHeartMe());
        // With rows present the empty-list hint is GONE, while the empty-list test below expects
        // it VISIBLE.
        assertEquals(View.GONE, list.findViewById(R.id.layout_hint).getVisibility());
    }

    @Test
    public void aSwipeOnMyHeartTakesTheHeartBackAndClearsItOnTheHomeCard() throws Exception {
        postCards("100002", 1);
        heart("100001", "100002");
        heart("100001", "100004");
        signIn("100001");
        MainActivity main = openMain();
        HomeFragment home = (HomeFragment) MainActivity.getFragments(main)[0];
        // 100002 posted one card and 100001 hearted 100002, so the single home card shows the
        // pressed heart.
        waitFor(() -> home.mRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(R.drawable.ic_ht_like_pressed, imageRes(row(home.mRecyclerView, 0), R.id.img_heart));
        click(main.findViewById(R.id.rl_my));
        click(tab(main, 2, R.id.rl_my_heartbeat));
        MyHeartActivity mine = startNext(main);
        settle();
        ListView list = mine.findViewById(R.id.swipe_target);
        assertEquals("静静", text(list.getChildAt(0), R.id.text_name));
        assertEquals("小芳", text(list.getChildAt(1), R.id.text_name));

        // A left swipe on the second row reveals its delete button. Deleting leaves one row on
        // screen and one entry in the server's list for 100001, so the withdrawal must reach the
        // server.
        swipeLeft(list, list.getChildAt(1));
        View delete = withText(list.getChildAt(1), "删除");
        assertTrue(delete.isShown());
        click(delete);
        settle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, api().getAttentionedClientList(form("bId", "100001")).toBlocking().first().data.size());

        swipeLeft(list, list.getChildAt(0));
        click(withText(list.getChildAt(0), "删除"));
        settle();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layout_hint).getVisibility());
        mine.finish();
        click(main.findViewById(R.id.rl_home));
        // Back on the home tab the card's heart must be the unpressed selector again, so the home
        // list has to reflect the withdrawn heart.
        assertEquals(R.drawable.selector_heart_bg, imageRes(row(home.mRecyclerView, 0), R.id.img_heart));
    }

    @Test
    public void emptyListsShowTheirHintAndWithoutAnAccountTheSpinnerStops() throws Exception {
        MyHeartActivity signedOut = Robolectric.buildActivity(MyHeartActivity.class).setup().get();
        settle();
        assertFalse(spinning(swipeLayout(signedOut)));

        signIn("100001");
        for (Class<? extends android.app.Activity> screen : new Class[]{
                VisitActivity.class, ToMyHeartActivity.class, MyHeartActivity.class}) {
            android.app.Activity list = Robolectric.buildActivity(screen).setup().get();
            settle();
            assertEquals(View.VISIBLE, list.findViewById(R.id.layout_hint).getVisibility());
            assertFalse(spinning(swipeLayout(list)));
        }
        DynamicActivity dynamics = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        settle();
        // The dynamics screen marks an empty list with text_no_data rather than layout_hint.
        assertEquals(View.VISIBLE, dynamics.findViewById(R.id.text_no_data).getVisibility());
    }

    @Test
    public void myCardsDeleteAndTheCountFollowsWhileAnotherUsersPageByTime() throws Exception {
        postCards("100001", 2);
        postCards("100002", 25);
        signIn("100001");
        MainActivity main = openMain();
        click(main.findViewById(R.id.rl_my));
        click(tab(main, 2, R.id.rl_my_dynamic));
        DynamicActivity mine = startNext(main);
        settle();
        assertEquals(2, rows(mine).getAdapter().getItemCount());
        click(row(rows(mine), 0).findViewById(R.id.img_delete));
        // The delete asks for confirmation, and only the confirm answer removes the card both on
        // screen and on the server.
        answerDialog("确定");
        settle();
        assertEquals(1, rows(mine).getAdapter().getItemCount());
        assertEquals(1, api().getUserCards(form("bId", "100001")).toBlocking().first().cardList.size());
        // Robolectric does not hand a finished activity's result to its caller. receiveResult
        // therefore passes mine's result code and intent back against the intent main started for
        // result, which is what updates the tab count to (1).
        mine.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(mine).getResultCode(), shadowOf(mine).getResultIntent());
        idle();
        assertEquals("(1)", text(tab(main, 2, R.id.text_my_dynamic_num), R.id.text_my_dynamic_num));
        // The server now holds two cards for 100001. Even so, the test expects the reopened screen
        // to show one and to return 1 in EXTRA_DYNAMIC_NUM on back.
        postCards("100001", 1);
        click(tab(main, 2, R.id.rl_my_dynamic));
        DynamicActivity stored = startNext(main);
        settle();
        assertEquals(1, rows(stored).getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, stored.findViewById(R.id.text_no_data).getVisibility());

        Intent theirs = new Intent(app(), DynamicActivity.class)
                .putExtra(DynamicActivity.EXTRA_OTHER_UID, "100002").putExtra(DynamicActivity.EXTRA_NICKNAME, "小芳");
        DynamicActivity other = Robolectric.buildActivity(DynamicActivity.class, theirs).setup().get();
        settle();
        // Another user's cards come in pages of 20: the first load shows 20 and one load-more adds
        // the other 5 for 25. Card 0, the first posted, sits last, so the list runs newest first.
        assertEquals(20, rows(other).getAdapter().getItemCount());
        swipeLayout(other).setLoadingMore(true);
        settle();
        assertEquals(25, rows(other).getAdapter().getItemCount());
        assertEquals("100002 card 0", text(row(rows(other), 24), R.id.expandable_text));
        // A further load-more finds nothing, keeps 25 rows, and must stop the spinner without
        // showing the empty text.
        swipeLayout(other).setLoadingMore(true);
        settle();
        assertEquals(25, rows(other).getAdapter().getItemCount());
        assertFalse(spinning(swipeLayout(other)));
        assertEquals(View.INVISIBLE, other.findViewById(R.id.text_no_data).getVisibility());
        stored.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(stored).getResultIntent().getIntExtra(DynamicActivity.EXTRA_DYNAMIC_NUM, -1));
    }
}
