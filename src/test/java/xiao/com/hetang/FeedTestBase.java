/*
 * Helpers for the feed, profile and list tests. Other users act directly through the app's API
 * service, calling it synchronously with form maps built by form, and the ID-check status is set
 * over plain HTTP on the test server. The rest drives the UI the way a finger would: opening the
 * main screen, tapping dialog buttons, swiping rows and reading text, image resources and spinner
 * state back out of views.
 */
package xiao.com.hetang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiService;
import unnamed.ApiServiceHolder;
import xiao.com.hetang.activity.MainActivity;

/**
 * Helpers of the feed, profile and list tests: other users' phones acting through the API, and
 * the gestures a user makes.
 */
public abstract class FeedTestBase extends AppTestBase {

    protected static ApiService api() {
        return ApiServiceHolder.getInstance().getService();
    }

    /** A form of name, value pairs. */
    protected static Map<String, String> form(String... pairs) {
        Map<String, String> form = new HashMap<>();
        // Arguments alternate key and value: form("bId", "1", "x", "2") gives {bId=1, x=2}. An odd
        // count throws on the last key, and a repeated key keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) form.put(pairs[i], pairs[i + 1]);
        return form;
    }

    /** The user posts count cards, each with one photo. */
    protected static void postCards(String bId, int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            // Each post blocks until the API's first result. Card i of user 100002 has the text
            // "100002 card i" and one photo with URL "photoi".
            api().upLoadCard(form("bId", bId, "cardMessage", bId + " card " + i,
                    "cardPhotos", "[{\"url\":\"photo" + i + "\"}]")).toBlocking().first();
            // The short pause keeps consecutive posts apart in time.
            Thread.sleep(2);
        }
    }

    protected static void heart(String from, String to) {
        // Blocks until the server answers; attentionFlg "1" is what the tests treat as a heart.
        api().attentionClient(form("bId", from, "attentionId", to, "attentionFlg", "1")).toBlocking().first();
    }

    /** Moves the user's ID check (admin/idCheck) to status "2", "3" or "4". */
    protected void idCheck(String bId, String status) throws Exception {
        // Posts a form-encoded body to the test server's admin endpoint, outside the app's API
        // service.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "admin/idCheck").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("bId=" + bId + "&status=" + status).getBytes(StandardCharsets.UTF_8));
        }
        // Any reply other than 200 fails the test here instead of letting it run on with the old
        // status.
        if (c.getResponseCode() != 200) throw new AssertionError("idCheck failed");
    }

    protected static MainActivity openMain() throws InterruptedException {
        // Unlike ChatTestBase.openMain, the IM is not held, so the IM login may finish before the
        // screen is up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    protected static View tab(MainActivity main, int index, int id) {
        // Looks the id up in the view of the main screen's fragment at index; the fragment's view
        // must already exist.
        return MainActivity.getFragments(main)[index].getView().findViewById(id);
    }

    /** Taps the button of the dialog shown last. */
    protected static void answerDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Finds the button by its text inside the latest dialog's window; a test must open that
        // dialog first.
        click(withText(dialog.getWindow().getDecorView(), button));
    }

    protected static String text(View root, int id) {
        // Returns the text even when the view is hidden.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static int imageRes(View root, int id) {
        // The resource id the shown drawable was loaded from, as recorded by Robolectric.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger drawn from the right edge of the list to its left across the row. */
    protected static void swipeLeft(View list, View row) {
        // y is the row's middle in the list's coordinates, and the gesture starts 5 px in from the
        // right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float from = list.getWidth() - 5;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Five moves 10 ms apart walk x evenly down to 5. For a list 1005 px wide, from is 1000
        // and the moves go to 801, 602, 403, 204 and 5.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    from - (from - 5) * i / 5, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 5, y, 0));
        // Runs the main looper so the row's reaction to the swipe is laid out.
        idle();
    }

    /** Whether the layout's refresh or load-more spinner still turns. */
    protected static boolean spinning(SwipeToLoadLayout layout) throws Exception {
        boolean spinning = false;
        for (String name : new String[]{"refreshing", "loadingMore"}) {
            // The two state fields are private, so they are read by reflection; a renamed field
            // throws NoSuchFieldException.
            Field field = SwipeToLoadLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            spinning |= field.getBoolean(layout);
        }
        return spinning;
    }
}
