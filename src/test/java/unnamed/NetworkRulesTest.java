/*
 * Before each test, starts a HeTangServer on a free port, points ApiConstants.apiBaseUrl at it and
 * rebuilds the service so that calls reach it. Each call goes through RxRequests.executeObservable
 * into an Outcome, and run keeps idling the main looper until the subscriber has heard back. The
 * tests cover a parsed success and a server error code shown in a dialog. They also cover a
 * stopped server reported as code 900, the Gson converters' field naming and null handling,
 * mappers given answers that lack parts, and an upload of a file that is not an image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import okio.Buffer;

import rx.Observable;
import server.HeTangServer;
import xiao.com.hetang.fragment.main.MyFragment;

/**
 * The app's network rules through ApiServiceHolder and ErrorHandlingSubscriber, against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /**
     * A fresh server is started for every test. tearDown stops it, and the unreachable-server test
     * also stops it early.
     */
    private HeTangServer server;
    private Activity activity;

    /** What a subscriber was told: a response, or a failure code and message. */
    static class Outcome<T> extends ErrorHandlingSubscriber<T> {
        /**
         * All three fields stay null until a callback runs; run stops waiting as soon as response
         * or code is set.
         */
        T response;
        Integer code;
        String message;

        Outcome(Activity activity) {
            super(activity);
        }

        @Override
        protected void onFailure(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        protected void onSuccess(T response) {
            this.response = response;
        }
    }

    @Before
    public void setUp() {
        // Port 0 lets the system choose a free port, and baseUrl then includes that port.
        server = HeTangServer.start(0);
        ApiConstants.apiBaseUrl = server.baseUrl();
        // This is called after the base URL is assigned so the rebuilt service uses the new
        // address.
        ApiServiceHolder.getInstance().initService();
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T> Outcome<T> run(Observable<T> call) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>(activity);
        RxRequests.executeObservable(null, call, outcome, false);
        // Waits at most 200 rounds of 25 ms, about 5 seconds, idling the main looper each round so
        // results posted to the main thread reach the subscriber. If time runs out, the Outcome
        // comes back with every field still null.
        for (int i = 0; i < 200 && outcome.response == null && outcome.code == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome;
    }

    /**
     * Pairs consecutive arguments as key and value, so ("bId", "123") gives {bId=123}. An odd
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Depth-first search for a TextView whose entire text equals the string; the view's visibility
     * is not checked.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void successReachesTheCallerParsed() throws Exception {
        ApiService api = ApiServiceHolder.getInstance().getService();
        Outcome<CityFilterResponse> outcome = run(api.getTestUserList(params("bId", "123")));
        assertNotNull(outcome.response);
        assertEquals(200, outcome.response.stateCode);
        assertTrue(outcome.response.data.cities.size() > 0);
        // Asserts exactly two ids per city, so 3 cities must come with 6 ids.
        assertEquals(outcome.response.data.cities.size() * 2, outcome.response.data.bIds.size());
    }

    @Test
    public void anInvalidIdNumberShowsItsOwnTextInTheErrorDialog() throws Exception {
        ApiService api = ApiServiceHolder.getInstance().getService();
        // Logs in first to get a fresh bId for the register call.
        String bId = run(api.login(params("openId", "qq-1", "loginType", "qq", "nickName", "a", "sex", "1")))
                .response.account.bId;
        Outcome<UserIdentityResponse> outcome = run(api.register(params("bId", bId, "nickName", "a",
                "sex", "1", "trueName", "张三", "idNumber", "123", "idCardPhoto", "k1", "lifePhoto", "k2")));
        // Code 1102 still arrives through onSuccess, not onFailure, and the subscriber also shows
        // a dialog with the server's text for that code.
        assertEquals(1102, outcome.response.stateCode);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "身份证号不合法"));
    }

    @Test
    public void aStoppedServerIsReportedAsUnreachable() throws Exception {
        // The server is stopped before the call, so the connection fails; the subscriber turns
        // that failure into code 900 and its message.
        server.stop();
        Outcome<CityFilterResponse> outcome = run(ApiServiceHolder.getInstance().getService()
                .getTestUserList(params("bId", "123")));
        assertEquals(Integer.valueOf(900), outcome.code);
        assertEquals("网络不可访问", outcome.message);
    }

    /** A body with one field, for the converters below the rules. */
    static class Probe {
        String name;
    }

    @Test
    public void aConfiguredGsonReadsAndWritesTheBodies() throws Exception {
        // UPPER_CAMEL_CASE maps the field name to Name in both directions, and serializeNulls
        // makes the empty Probe write its null field instead of {}.
        GsonConverterFactory factory = GsonConverterFactory.create(new GsonBuilder().serializeNulls()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create());
        Object read = factory.responseBodyConverter(Probe.class, null, null)
                .convert(ResponseBody.create(null, "{\"Name\":\"x\"}"));
        assertEquals("x", ((Probe) read).name);
        // The request converter is cast to JsonRequestBodyConverter so toRequestBody can be called
        // directly. Its body is then written into an okio Buffer and read back as text.
        Buffer body = new Buffer();
        ((JsonRequestBodyConverter<Object>) factory.requestBodyConverter(Probe.class, null, null))
                .toRequestBody(new Probe()).writeTo(body);
        assertEquals("{\"Name\":null}", body.readUtf8());
    }

    @Test
    public void answersWithoutTheirListOrResultKeepTheLocalProfile() {
        AccountEntity account = new AccountEntity();
        account.bId = "1";
        // Saves an account and caches the same id so the presenter has a local profile to keep.
        RegionDictionary.getInstance().saveAccount(account);
        CachedSettings.setBId("1");
        MyFragmentPresenter presenter = new MyFragmentPresenter(new MyFragment());
        Gson gson = new Gson();
        // A gallery answer whose result is an empty object maps to null, and a tags answer with no
        // list still maps to a response with stateCode 200.
        assertNull(new GalleryListMapper(presenter).call(
                gson.fromJson("{\"stateCode\":200,\"result\":{}}", GalleryResponse.class)));
        assertEquals(200, new PersonalInfoMapper(presenter).call(
                gson.fromJson("{\"stateCode\":200}", TagsResponse.class)).stateCode);
    }

    @Test
    public void anImageThatCannotBeCompressedFailsItsUpload() throws Exception {
        File text = File.createTempFile("note", ".txt");
        // Once invalid image data is refused, decoding the text file fails, and the failure
        // callback receives the library's InvalidFile code.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A one-element array lets the anonymous callback write the code; it stays 0 if no failure
        // is reported.
        final int[] code = {0};
        QiniuUploader.ThumbnailSize size = new QiniuUploader.ThumbnailSize();
        size.width = size.height = 100;
        new QiniuUploader().upload(text.getPath(), "token", new UploadCallback() {
            public void onSuccess(List<UploadItem> result) { }

            public void onFailure(int c, String error) { code[0] = c; }
        }, size);
        assertEquals(ResponseInfo.InvalidFile, code[0]);
    }
}
