/*
 * Robolectric tests of the app's start and its main screen, run on the paused main looper so every
 * delay is advanced by hand. launch() steps the welcome screen through its timer. The tests then
 * read the intent it started, the RegionDictionary and ProvinceStore singletons, the fragments
 * from MainActivity.getFragments and the mUnreadView badge. The last signIn before a screen is
 * built decides which user the app runs as. sendAs drives the Easemob IM client directly to play a
 * second device.
 */
package xiao.com.hetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.easemob.EMCallBack;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;
import unnamed.Md5Util;
import unnamed.ProvinceStore;
import unnamed.RegionDictionary;
import unnamed.UserProfileResponse;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.WelcomeActivity;
import xiao.com.hetang.activity.login.LoginActivity;

/**
 * J1 (the start) and J6 (the main frame).
 */
public class StartAndMainFrameTest extends FeedTestBase {

    /**
     * Starts the welcome screen with a launcher intent and pins its timer: it must still be open
     * after 1900 ms of looper time and finishing after 2100 ms. A delay outside that window fails
     * every test that calls this.
     */
    private WelcomeActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), WelcomeActivity.class);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse("the welcome screen waits", welcome.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(welcome.isFinishing());
        return welcome;
    }

    @Test
    public void aFreshInstallOpensTheLoginScreenAndFillsTheProvinces() throws Exception {
        WelcomeActivity welcome = launch();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // The in-memory provinces fill in asynchronously, hence the wait. The persisted
        // ProvinceStore is checked separately, so both must hold 34 entries on a fresh install.
        waitFor(() -> RegionDictionary.getInstance().getProvinces().size() == 34);
        assertEquals(34, ProvinceStore.getInstance().loadAll().size());
        assertEquals("广东省 深圳", RegionDictionary.getInstance().getRegionName(19, 1902));
    }

    @Test
    public void aStoredAccountIsRefreshedAndOpensTheMainScreenOnTheHomeTab() throws Exception {
        signIn("100001");
        idCheck("100001", "4");
        WelcomeActivity welcome = launch();
        // Passes only once the account held by RegionDictionary carries the status set through
        // idCheck, so the start is expected to fetch the profile again rather than keep the copy
        // signIn stored.
        waitFor(() -> "4".equals(RegionDictionary.getInstance().getAccount().idCardAuthStatus));
        MainActivity main = startNext(welcome);
        Fragment[] tabs = MainActivity.getFragments(main);
        assertTrue(tabs[0].isVisible());
        assertFalse(tabs[1].isVisible() || tabs[2].isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_top_hint).getVisibility());
    }

    @Test
    public void tabsSwitchTheBadgeFollowsUnreadMessagesAndBackTwiceExits() throws Exception {
        // Sign-in order matters here. 100001 is signed in second only to get its profile for
        // sendAs, and signing in as 100002 again afterwards makes the recipient the app's account.
        UserProfileResponse me = signIn("100002");
        UserProfileResponse other = signIn("100001");
        sendAs(other, me.account.bId, "你好");
        signIn("100002");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.mUnreadView.getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.rl_chat_history));
        Fragment[] tabs = MainActivity.getFragments(main);
        assertTrue(tabs[1].isVisible());
        assertFalse(tabs[0].isVisible());
        assertTrue(main.findViewById(R.id.btn_chat_history).isSelected());
        click(main.findViewById(R.id.rl_my));
        assertTrue(tabs[2].isVisible());
        assertFalse(main.findViewById(R.id.btn_chat_history).isSelected());

        // The first press must only show the exit toast; the second, with just an idle between
        // them, must finish the activity.
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theBadgeFollowsAConversationListChangeDeliveredOnTheImThread() throws Exception {
        signIn("100001");
        MainActivity main = openMain();
        // The badge starts INVISIBLE, not GONE. Setting the recent-visit flag below is what the
        // test expects to show it with no unread message.
        assertEquals(View.INVISIBLE, main.mUnreadView.getVisibility());
        AppPrefs.setRecentVisit(true);
        // onEvent runs on its own thread, as an IM callback would. get() waits for it and rethrows
        // any failure, and idle() then runs what it posted to the main looper, so the badge change
        // must reach the main thread by a post.
        FutureTask<Void> im = new FutureTask<>(() -> main.onEvent(
                new EMNotifierEvent(EMNotifierEvent.Event.EventConversationListChanged, null)), null);
        new Thread(im).start();
        im.get();
        idle();
        assertEquals(View.VISIBLE, main.mUnreadView.getVisibility());
    }

    /**
     * Sends a full press, down then up, and idles so the toast or finish it causes has run before
     * the caller checks.
     */
    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * Counts down only on success, and errors and progress are ignored. A failed IM call therefore
     * shows up as the five-second await timing out and the assertTrue around it failing.
     */
    private static EMCallBack latch(CountDownLatch latch) {
        return new EMCallBack() {
            @Override public void onSuccess() {
                latch.countDown();
            }

            @Override public void onError(int code, String message) {
            }

            @Override public void onProgress(int progress, String status) {
            }
        };
    }

    /** Another user's phone: signs in to the IM as that user and sends a text. */
    private static void sendAs(UserProfileResponse from, String to, String text) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        EMChatManager im = EMChatManager.getInstance();
        im.login(from.account.bId, Md5Util.md5(from.account.p), latch(done));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setReceipt(to);
        message.addBody(new TextMessageBody(text));
        CountDownLatch sent = new CountDownLatch(1);
        im.sendMessage(message, latch(sent));
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        im.logout(true, null);
    }
}
