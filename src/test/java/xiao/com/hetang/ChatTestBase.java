/*
 * Test-side helpers for the chat tests. They let a test act as another user's phone by building
 * text messages and sending them through the IM client, and they can stall the IM client's one
 * thread so work that the app queues meanwhile runs later. They also flip the device's network and
 * the foreground state of the app's process, and they read conversation rows. Done is the link
 * between the IM's callback thread and the test thread: every send blocks until its Done sees a
 * result, and holdIm keeps that result's callback running until the test lets it go.
 */
package xiao.com.hetang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.ImManager;
import unnamed.TimeUtils;
import unnamed.UserProfileResponse;
import xiao.com.hetang.activity.MainActivity;

/**
 * Helpers of the chat tests: the other user's phone, the device's network and app state, rows.
 */
public abstract class ChatTestBase extends AppTestBase {

    /** Waits for an IM result on the test thread; with a hold, keeps the IM's thread until it opens. */
    static class Done implements EMCallBack {
        /**
         * Opened once by either callback, which releases the test thread waiting in await.
         */
        final CountDownLatch latch = new CountDownLatch(1);
        /**
         * Null for ordinary sends; when set, the IM's callback thread is kept inside onSuccess
         * until it opens.
         */
        final CountDownLatch hold;
        /**
         * Written on the IM's callback thread and read on the test thread, hence volatile.
         */
        volatile boolean failed;

        Done(CountDownLatch hold) {
            this.hold = hold;
        }

        /**
         * Counts down first, so the test thread can go on while this callback thread stays blocked
         * on the hold. The wait gives up after 5 seconds, so a hold that is never released still
         * frees the thread.
         */
        @Override public void onSuccess() {
            latch.countDown();
            try {
                if (hold != null) hold.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }

        /**
         * An error takes the same path as success, so a waiter never hangs; only the failed flag
         * tells them apart.
         */
        @Override public void onError(int code, String message) {
            failed = true;
            onSuccess();
        }

        @Override public void onProgress(int progress, String status) {
        }

        /**
         * Fails when no callback comes within 5 seconds. A failed send fails the test only when
         * there is no hold; with a hold, any result is accepted.
         */
        void await() throws InterruptedException {
            assertTrue(latch.await(5, TimeUnit.SECONDS));
            assertTrue(hold != null || !failed);
        }
    }

    /** A text from the other user's phone, with the profile attributes the app sets. */
    static EMMessage text(UserProfileResponse from, String to, String text) {
        // Built as an outgoing message but with the sender set to the other user's bId, so it
        // arrives as theirs. The age comes from TimeUtils.getAge with the birthday and -1L exactly
        // as written.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setFrom(from.account.bId);
        message.setReceipt(to);
        message.addBody(new TextMessageBody(text));
        message.setAttribute("nickname", from.account.nickName);
        message.setAttribute("age", TimeUtils.getAge(from.account.birthday, -1L));
        return message;
    }

    /** The other user's phone sends the message. */
    static EMMessage send(EMMessage message) throws InterruptedException {
        Done done = new Done(null);
        // Blocks until the IM reports a result, so the message has been delivered or has failed
        // before the test goes on.
        EMChatManager.getInstance().sendMessage(message, done);
        done.await();
        return message;
    }

    static EMMessage sendFrom(UserProfileResponse from, String to, String text) throws InterruptedException {
        return send(text(from, to, text));
    }

    /** Holds the IM server (its one thread) until the returned latch counts down. */
    static CountDownLatch holdIm() throws InterruptedException {
        CountDownLatch hold = new CountDownLatch(1);
        // A command message whose only job is to produce a callback that can then be held.
        EMMessage busy = EMMessage.createSendMessage(EMMessage.Type.CMD);
        busy.setFrom("busy");
        busy.setReceipt("nobody");
        Done done = new Done(hold);
        EMChatManager.getInstance().sendMessage(busy, done);
        // Returns only once the callback is running and blocked on hold, so the IM's thread is
        // already occupied when the latch is handed back.
        done.await();
        return hold;
    }

    /**
     * Starts the main screen as after a launch: the IM login, slower than the screen's start over
     * a real network, ends once the screen is up.
     */
    static ActivityController<MainActivity> startMain() throws InterruptedException {
        // The hold must come before setup so that the IM login queued during setup runs only after
        // the screen is up. Releasing it and then settling lets that login finish before the test
        // looks at the screen.
        CountDownLatch hold = holdIm();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        hold.countDown();
        settle();
        return main;
    }

    static MainActivity openMain() throws InterruptedException {
        return startMain().get();
    }

    /** Signs the IM out (the app's sign-out does) and signs another user in. */
    UserProfileResponse switchTo(String bId) {
        // The IM session is ended first so the next user's sign-in does not inherit it.
        ImManager.logout(true, null);
        return signIn(bId);
    }

    /** The device's network goes or comes back, and the system says so. */
    static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // On gives an active, connected Wi-Fi network; off sets no active network at all.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // The broadcast lets the app's receivers hear of the change, and idle runs them before
        // returning.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** What the device reports of the app's process: in front or in the background. */
    static void processInFront(boolean front) {
        // The app's process is reported under its real package and pid, so the app finds its own
        // entry.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app().getPackageName(), Process.myPid(), null);
        info.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Replaces the whole process list with this one entry.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }

    /** The Chat tab's list of conversations. */
    static ListView conversations(MainActivity main) {
        return MainActivity.getChatHistoryFragment(main).getView().findViewById(R.id.swipe_target);
    }

    /** The row at this adapter position (laid out). */
    static View row(AbsListView list, int position) {
        // The selection scrolls the position into view, and idle lays it out. The child index is
        // relative to the first visible row: for position 7 with row 5 at the top, child 2 is
        // returned.
        list.setSelection(position);
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden field, GONE or INVISIBLE, reads as null rather than as the text it still holds.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
