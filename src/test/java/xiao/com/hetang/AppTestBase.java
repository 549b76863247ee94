/*
 * Base class that every app test extends. Before each test it starts HeTangServer on port 0,
 * points ApiConstants' three URLs at it and rebuilds the API service so that requests go there.
 * After each test it drains the main looper, stops the server, waits until no other thread runs
 * app code, then clears app singletons and the static state of EMChatManager. The helpers drive
 * the UI synchronously through Robolectric's main looper: idle runs queued work, waitFor and
 * settle poll with short sleeps so replies from background threads can land, and withText, click
 * and startNext find, press and follow views.
 */
package xiao.com.hetang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.HeTangServer;
import unnamed.AccountEntity;
import unnamed.ApiConstants;
import unnamed.ApiServiceHolder;
import unnamed.CachedSettings;
import unnamed.RegionDictionary;
import unnamed.UserProfileResponse;

/**
 * The app under Robolectric against the replacement server, started on a free port for each
 * test. After each test the app's singletons and the IM stand-in are reset, so the next test
 * starts as a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set in startServer and stopped in resetApp; subclasses can reach it while a test runs.
     */
    protected HeTangServer server;

    @Before
    public void startServer() {
        // Port 0 lets the system choose a free port, so the URLs below must be read back from the
        // server rather than assumed.
        server = HeTangServer.start(0);
        ApiConstants.apiBaseUrl = server.baseUrl();
        ApiConstants.imageBaseUrl = server.imageBaseUrl();
        ApiConstants.uploadUrl = server.uploadUrl();
        // Runs after the three assignments so that the rebuilt service is made with the new
        // server's URLs.
        ApiServiceHolder.getInstance().initService();
    }

    @After
    public void resetApp() throws Exception {
        // Drains what the test left on the main looper while the server can still answer.
        idle();
        server.stop();
        awaitBackgroundWork();
        // Starts the walk at the compiled classes root with an empty package prefix.
        resetSingletons(new File("target/classes"), "");
        // Every static field of this class is cleared by its kind: maps and collections are
        // emptied in place, strings are set to null, and fields of any other type keep their
        // values.
        Class<?> im = Class.forName("com.easemob.chat.EMChatManager");
        for (Field f : im.getDeclaredFields()) {
            // Instance fields are skipped; f.get(null) below only works on static fields.
            if (!Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            Object value = f.get(null);
            if (value instanceof Map) ((Map<?, ?>) value).clear();
            else if (value instanceof java.util.Collection) ((java.util.Collection<?>) value).clear();
            else if (f.getType() == String.class) f.set(null, null);
        }
    }

    /**
     * Waits (at most 10 s) until no other thread runs the app's code: a request or the start task
     * still running would otherwise reopen a singleton on the database the reset closes.
     */
    private static void awaitBackgroundWork() throws InterruptedException {
        // Ends after two quiet checks in a row or after 500 rounds. At 20 ms per round, 500 rounds
        // is the 10 s cap. A busy check sets quiet back to 0, so a single idle moment between two
        // requests is not enough.
        for (int quiet = 0, i = 0; quiet < 2 && i < 500; i++) {
            idle();
            quiet = runsAppCode() ? 0 : quiet + 1;
            Thread.sleep(20);
        }
    }

    private static boolean runsAppCode() {
        // Checks every live thread's whole stack, so a frame from the app packages counts even
        // when it lies deep below library code.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // The test thread always runs app code, since this class is in xiao.com.hetang. It has
            // to be skipped, or the wait would never end early.
            if (thread.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement frame : thread.getValue())
                if (frame.getClassName().startsWith("unnamed.") || frame.getClassName().startsWith("xiao.com.hetang.")) return true;
        }
        return false;
    }

    /** Nulls the static "instance" of every app class, closing the database first. */
    private static void resetSingletons(File dir, String pkg) throws Exception {
        // listFiles returns null when dir is missing or is not a directory; then nothing is reset.
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                String name = f.getName();
                // At the root only the unnamed and xiao trees are walked. The prefix grows one
                // level at a time; for example, xiao/com gives "xiao.com.".
                if (pkg.isEmpty() && !name.equals("unnamed") && !name.equals("xiao")) continue;
                resetSingletons(f, pkg + name + ".");
            } else if (f.getName().endsWith(".class")) {
                // Passing false loads the class without running its static initializer, so a class
                // the test never used is not started just to be reset. A nested class file such as
                // A$B.class gives the binary name A$B, which forName accepts.
                Class<?> c = Class.forName(pkg + f.getName().replace(".class", ""), false,
                        AppTestBase.class.getClassLoader());
                for (Field field : c.getDeclaredFields()) {
                    int m = field.getModifiers();
                    // Only a static, non-final field named exactly instance is reset, because a
                    // final field cannot be set.
                    if (!field.getName().equals("instance") || !Modifier.isStatic(m) || Modifier.isFinal(m)) continue;
                    field.setAccessible(true);
                    Object value = field.get(null);
                    // The helper is closed before its reference is dropped, so its database does
                    // not stay open into the next test.
                    if (value instanceof android.database.sqlite.SQLiteOpenHelper) {
                        ((android.database.sqlite.SQLiteOpenHelper) value).close();
                    }
                    field.set(null, null);
                }
            }
        }
    }

    /** Signs a test user of stubs/server/data.json in, storing the account as the app does. */
    protected UserProfileResponse signIn(String bId) {
        // The key bIdTest picks the test user by bId; loginTest answers with that user's full
        // profile.
        Map<String, String> params = new HashMap<>();
        params.put("bIdTest", bId);
        // toBlocking().first() waits on this thread for the single reply, so signIn returns only
        // after the server has answered. A failed call throws here.
        UserProfileResponse response = ApiServiceHolder.getInstance().getService().loginTest(params)
                .toBlocking().first();
        // Signing in again replaces the stored account and bId. Tests therefore sign peers in
        // first and the viewing user last.
        RegionDictionary.getInstance().saveAccount(new AccountEntity(response));
        CachedSettings.setBId(response.account.bId);
        return response;
    }

    /** Runs what the main looper has queued, now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network calls come back on it), at most 5 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition first, then sleeps 20 ms and idles, for up to 250 rounds (5 s). The
        // idle and check after the loop give the condition one last chance after the final sleep.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting");
    }

    /** Lets pending network calls finish and their results reach the screen. */
    protected static void settle() throws InterruptedException {
        // Runs a fixed 25 rounds of 20 ms, about 0.5 s, with no condition. It is used where a test
        // expects nothing to change, so there is nothing to wait for.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The first view under root showing the text, or null. */
    protected static View withText(View root, String text) {
        // contentEquals compares characters, so a Spanned text matches the same plain string. The
        // search is depth-first in child order, so the first match in layout order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Starts the activity the app asked for last, with the intent it built. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from) throws Exception {
        // getNextStartedActivity also removes the intent it returns, so successive calls walk
        // through the started activities; null means none was started since the last call.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started");
        // The activity class is resolved by name from the intent's component. setup runs create,
        // start and resume with that same intent.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next)
                .setup().get();
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
