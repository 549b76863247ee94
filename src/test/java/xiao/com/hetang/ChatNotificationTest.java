/*
 * Tests alerts for messages that arrive while no app screen is in front. start signs b and then a
 * in and opens the main screen; home stops that screen and marks the process as in the background.
 * Assertions read Robolectric's shadow NotificationManager and Vibrator. The first test follows a
 * notification's tap into the chat; the second checks that the in-front state, settings and a 2 s
 * throttle suppress alerts.
 */
package xiao.com.hetang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.CachedSettings;
import unnamed.UserProfileResponse;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.im.ChatActivity;

/**
 * J17: a new message while no screen of the app is in front.
 */
public class ChatNotificationTest extends ChatTestBase {

    private UserProfileResponse b;
    private UserProfileResponse a;
    /**
     * Kept as a controller so that home and the end of the second test can drive the main screen's
     * lifecycle.
     */
    private ActivityController<MainActivity> main;

    /** Signs in and opens the main screen, its IM login ending after the start. */
    private void start() throws Exception {
        b = signIn("100002");
        a = signIn("100001");
        main = startMain();
    }

    /** The user presses Home: the main screen stops and the device puts the app in the background. */
    private void home() {
        main.pause().stop();
        processInFront(false);
        idle();
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static boolean vibrating() {
        return shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void aMessageInTheBackgroundRaisesANotificationThatOpensTheChat() throws Exception {
        start();
        home();
        sendFrom(b, a.account.bId, "晚上见");
        waitFor(() -> notifications().size() == 1);
        Notification notification = notifications().get(0);
        assertEquals("您有一条新消息", notification.tickerText.toString());
        assertEquals(b.account.nickName + "给您发了条消息，赶紧去看看吧!",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(vibrating());
        // Follows Android's vibration pattern form: wait 0 ms, vibrate 180 ms, pause 80 ms,
        // vibrate 120 ms.
        assertArrayEquals(new long[]{0, 180, 80, 120},
                shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

        // Fires the PendingIntent; Robolectric records the activity it starts on the application,
        // where the next line reads it.
        notification.contentIntent.send();
        Intent tapped = shadowOf(app()).getNextStartedActivity();
        assertEquals(b.account.bId, tapped.getStringExtra(ChatActivity.EXTRA_USER_ID));
        assertEquals(b.account.nickName, tapped.getStringExtra(ChatActivity.EXTRA_NICKNAME));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tapped).setup().get();
        // The chat is now in front, so the next message only updates its list and the notification
        // count stays at 1.
        processInFront(true);
        waitFor(() -> chat.mListView.getCount() == 1);
        assertEquals("晚上见", text(row(chat.mListView, 0), R.id.tv_chatcontent));

        sendFrom(b, a.account.bId, "还在吗");
        waitFor(() -> chat.mListView.getCount() == 2);
        assertEquals("no notification while a screen is in front", 1, notifications().size());
    }

    @Test
    public void noNotificationInFrontOrWhenOffAndAlertsAreThrottled() throws Exception {
        start();
        sendFrom(b, a.account.bId, "一");
        // Uses settle rather than waitFor because nothing should appear, so a fixed wait is all
        // there is to do.
        settle();
        assertTrue(notifications().isEmpty());
        assertFalse(vibrating());

        home();
        CachedSettings.setVibrateEnabled(false);
        sendFrom(b, a.account.bId, "二");
        waitFor(() -> notifications().size() == 1);
        assertFalse(vibrating());
        CachedSettings.setVibrateEnabled(true);
        sendFrom(b, a.account.bId, "三");
        waitFor(() -> notifications().size() == 2);
        // The third message comes within 2 s of the second's alert, so it does not vibrate even
        // though vibration is on again.
        assertFalse("within 2 s of the last alert", vibrating());

        CachedSettings.setNotificationEnabled(false);
        sendFrom(b, a.account.bId, "四");
        settle();
        assertEquals(2, notifications().size());

        CachedSettings.setNotificationEnabled(true);
        // Bringing the main screen back to the front leaves one of the two notifications.
        main.restart().resume();
        assertEquals(1, notifications().size());
    }
}
