/*
 * Runs the app once in Robolectric, with native graphics, against the in-process HeTangServer and
 * reports what appears. The API URLs are replaced before initService runs, and an optional sign-in
 * follows. The launcher activity is then found through the package manager, given looper time, and
 * replaced by whatever screen it started. Real sleeps between idles let background work finish
 * before the visible view tree is printed and the decor view is drawn to a PNG.
 */
package xiao.com.hetang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.HeTangServer;
import unnamed.AccountEntity;
import unnamed.ApiConstants;
import unnamed.ApiServiceHolder;
import unnamed.CachedSettings;
import unnamed.RegionDictionary;
import unnamed.UserProfileResponse;

/**
 * Starts the app as a user does: the replacement server in-process, the launcher activity, the
 * welcome delay, then the screen the app opens next. Prints its view tree and writes
 * target/screenshots/app.png. With -Dstartapp.user=BID (a test user of stubs/server/data.json,
 * e.g. 100001) that user is signed in first, through the app's own account store.
 * Not run by a plain `mvn test`:  mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The URLs are read back from the running server because start(0) leaves the port to it.
        HeTangServer server = HeTangServer.start(0);
        ApiConstants.apiBaseUrl = server.baseUrl();
        ApiConstants.imageBaseUrl = server.imageBaseUrl();
        ApiConstants.uploadUrl = server.uploadUrl();
        ApiServiceHolder.getInstance().initService();
        String user = System.getProperty("startapp.user");
        if (user != null) {
            Map<String, String> params = new HashMap<>();
            params.put("bIdTest", user);
            // toBlocking().first() waits for the reply, so the account is stored before any
            // activity is built and the start screen finds a signed-in user.
            UserProfileResponse response = ApiServiceHolder.getInstance().getService()
                    .loginTest(params).toBlocking().first();
            RegionDictionary.getInstance().saveAccount(new AccountEntity(response));
            CachedSettings.setBId(response.account.bId);
        }

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The first matching activity is taken; with none, get(0) throws and the run stops here.
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name),
                launcher.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
        // 2500 ms of looper time lets a timed start screen move on. If nothing was started, the
        // launcher screen itself is printed and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("next screen: " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                    next.getComponent().getClassName()), next).setup().get();
        }
        // Forty rounds of a 50 ms real sleep and an idle give background threads about two
        // seconds. Each idle then runs the callbacks those threads posted to the main thread.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // createBitmap rejects a zero width or height, so the decor view must have been laid out
        // by now.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/app.png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out);
        server.stop();
    }

    /**
     * A view that is not VISIBLE is skipped along with its whole subtree; each level adds two
     * spaces of indent.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? " #" + idName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /**
     * getResourceEntryName throws when the id has no resource entry, as for ids made at runtime,
     * and the number itself is printed then.
     */
    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "" + v.getId();
        }
    }
}
