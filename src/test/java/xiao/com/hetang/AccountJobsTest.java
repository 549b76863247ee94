/*
 * Drives whole screens under Robolectric against the server field of AppTestBase. The sign-in
 * identity is set through system properties, and camera, gallery and crop requests are answered
 * with prepared intents. Each test starts at a job's first screen and follows the intents each
 * screen starts. It then checks the next screen and what was saved on the server, in
 * CachedSettings and in RegionDictionary. Helpers at the end post raw form requests, write JPEG
 * files, turn picker wheels by reflection and find shown views by their text.
 */
package xiao.com.hetang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountEntity;
import unnamed.ApiConstants;
import unnamed.CachedSettings;
import unnamed.PhotoItem;
import unnamed.RegionDictionary;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.certification.IdCardActivity;
import xiao.com.hetang.activity.login.GenderActivity;
import xiao.com.hetang.activity.login.GettingAroundActivity;
import xiao.com.hetang.activity.login.LoginActivity;
import xiao.com.hetang.activity.login.LoginVirtualActivity;
import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;
import xiao.com.hetang.activity.other.OtherActivity;
import xiao.com.hetang.activity.setting.AboutActivity;
import xiao.com.hetang.activity.setting.ConfigActivity;
import xiao.com.hetang.component.photocrop.CropActivity;

/**
 * J2 platform sign-in, J3 test-account sign-in, J4 registration, J5 guest browsing and J25
 * developer settings, with the rules they rest on: registration's field checks and the ID check's
 * refusals. The login result branches (200, new user, 1004) are J2's three platforms.
 */
public class AccountJobsTest extends AppTestBase {

    /**
     * Clears the three properties that signInWith sets, so one test's identity does not carry into
     * the next.
     */
    @After
    public void forgetTheSignInIdentity() {
        for (String key : new String[]{"signin.uid", "signin.name", "signin.gender"}) {
            System.clearProperty(key);
        }
    }

    @Test
    public void platformSignInOpensRegistrationMainOrTheIdReAuthentication() throws Exception {
        // A new identity on the qq button is given bId 100009 and goes to registration with its
        // name and with 女 passed as sex 0. Nothing is cached yet, so getBId is empty.
        LoginActivity login = signInWith(R.id.img_btn_qq, "qq-1", "阿花", "女");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterBaseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100009", next.getStringExtra("bId"));
        assertEquals("阿花", next.getStringExtra("nickName"));
        assertEquals(0, next.getIntExtra("sex", -1));
        assertEquals("", CachedSettings.getBId());

        // An identity already registered on the server goes straight to MainActivity, closes the
        // login screen and caches the account, including the real name given at registration.
        String known = registered("weixin", "wx-1", "310104199001011233");
        login = signInWith(R.id.img_btn_wechat, "wx-1", "老用户", "男");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(known, CachedSettings.getBId());
        assertEquals("赵六", RegionDictionary.getInstance().getAccount().realName);

        String failed = registered("sina", "wb-1", "11010119851111053X");
        // Sets the account's ID check status to 4 through the admin path. The next sign-in then
        // opens IdCardActivity with isReAuth, while still caching the account with that status.
        post("admin/idCheck", "bId", failed, "status", "4");
        login = signInWith(R.id.img_btn_sina, "wb-1", "老用户", "男");
        IdCardActivity reAuth = startNext(login);
        assertTrue(reAuth.getIntent().getBooleanExtra("isReAuth", false));
        assertEquals(failed, CachedSettings.getBId());
        assertEquals(failed, RegionDictionary.getInstance().getAccount().bId);
        assertEquals("4", RegionDictionary.getInstance().getAccount().idCardAuthStatus);
    }

    @Test
    public void testAccountSignInListsTheIdsOfTheChosenCityAndSex() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A long press on the logo opens the test-account screen.
        login.findViewById(R.id.img_page_logo).performLongClick();
        idle();
        LoginVirtualActivity virtual = startNext(login);
        Spinner city = virtual.findViewById(R.id.spinner_city);
        Spinner ids = virtual.findViewById(R.id.spinner_id);
        // The id spinner fills only after the test users load, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> ids.getCount() > 0);
        assertEquals("100001", ids.getSelectedItem());
        // Changing the city and then the sex refilters the ids. The third city gives 100005, and
        // sex index 1 gives 100006.
        city.setSelection(2);
        idle();
        assertEquals("广州", city.getSelectedItem());
        assertEquals("100005", ids.getSelectedItem());
        ((Spinner) virtual.findViewById(R.id.spinner_sex)).setSelection(1);
        idle();
        assertEquals("100006", ids.getSelectedItem());

        // Logging in with the selected id caches that id and saves its account before MainActivity
        // opens.
        click(virtual.findViewById(R.id.btn_login));
        waitFor(virtual::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(virtual).getNextStartedActivity().getComponent().getClassName());
        assertEquals("100006", CachedSettings.getBId());
        assertEquals("丽丽", RegionDictionary.getInstance().getAccount().nickName);
    }

    @Test
    public void registrationFillsTheFormSendsTheIdCheckAndOpensMain() throws Exception {
        // The place pickers need the 34 provinces, so each registration test waits until they are
        // loaded.
        waitFor(() -> RegionDictionary.getInstance().getProvinces().size() == 34);
        LoginActivity login = signInWith(R.id.img_btn_qq, "qq-2", "阿花", "女");
        RegisterBaseInfoActivity form = startNext(login);
        assertEquals("阿花", ((TextView) form.findViewById(R.id.edit_nickname)).getText().toString());
        // One tap on the sex row changes the value taken from sign-in (女) to 男, which the profile
        // later stores as 1.
        click(form.findViewById(R.id.rl_sex));
        assertEquals("男", ((TextView) form.findViewById(R.id.text_sex)).getText().toString());
        click(form.findViewById(R.id.rl_brithday));
        // Choosing 1991-03-21 also fills in the constellation 白羊座, derived from the date.
        pick("1991", "3", "21");
        assertEquals("1991-03-21", form.mBirthdayText.getText().toString());
        assertEquals("白羊座", form.mConstellationText.getText().toString());
        click(form.findViewById(R.id.rl_live));
        pick("广东省", "深圳");
        click(form.findViewById(R.id.rl_height));
        pick("175");
        click(form.findViewById(R.id.rl_birth_place));
        pick("北京市", "北京");
        click(form.findViewById(R.id.rl_education));
        pick("本科");
        click(form.findViewById(R.id.btn_register));

        // Submitting the complete form opens IdCardActivity.
        IdCardActivity idCard = startNext(form);
        // The two photos are 10 and 20 px squares, so the files differ; the ID page refuses two
        // equal photos.
        File lifePhoto = jpeg("life.jpg", 20);
        givePhotos(idCard, jpeg("id.jpg", 10), lifePhoto);
        ((EditText) idCard.findViewById(R.id.edit_name)).setText("李花");
        ((EditText) idCard.findViewById(R.id.edit_idcard)).setText("440304199103210049");
        click(idCard.findViewById(R.id.btn_commit));
        waitFor(idCard::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(idCard).getNextStartedActivity().getComponent().getClassName());
        // Success finishes the ID page, the form and the login screen together.
        assertTrue(form.isFinishing() && login.isFinishing());

        JsonObject profile = post("controller/clientBaseInfo/getClientAllInfo", "bId", "100009");
        // The values are joined into one string, so a mismatch shows every field in a single
        // failure.
        assertEquals("1|1991-03-21|白羊座|175|19|1902|1|101|4", String.join("|", fields(profile,
                "sex", "birthday", "constellation", "height", "addressProvince", "addressCity",
                "hometownProvince", "hometownCity", "education")));
        JsonObject auth = profile.getAsJsonObject("authInfo");
        assertEquals("李花 440304199103210049 2", auth.get("trueName").getAsString() + " "
                + auth.get("idNumber").getAsString() + " " + auth.get("identificationCardIsCheck").getAsString());
        // The head image must be the uploaded life photo, byte for byte, fetched from the URL that
        // the profile gives.
        assertArrayEquals(Files.readAllBytes(lifePhoto.toPath()), get(profile.get("headImage").getAsString()));
        assertEquals("100009", CachedSettings.getBId());
        // The cached account's p must match the server's copy, because ContactFragment.onLogin
        // passes it to IM.
        assertEquals(profile.get("p").getAsString(), RegionDictionary.getInstance().getAccount().p);
    }

    @Test
    public void registrationRefusesTheFirstMissingFieldInFormOrder() throws Exception {
        waitFor(() -> RegionDictionary.getInstance().getProvinces().size() == 34);
        RegisterBaseInfoActivity form = Robolectric.buildActivity(RegisterBaseInfoActivity.class).setup().get();
        // Without a bId extra the form refuses first with the id error, before it checks any
        // field.
        assertRefused(form, "用户id错误");

        form = Robolectric.buildActivity(RegisterBaseInfoActivity.class,
                new Intent(app(), RegisterBaseInfoActivity.class).putExtra("bId", "100009")).setup().get();
        assertRefused(form, "请填写昵称");
        ((EditText) form.findViewById(R.id.edit_nickname)).setText("阿花");
        assertRefused(form, "请填写出生日期");
        click(form.findViewById(R.id.rl_brithday));
        pick("1990", "1", "1");
        assertRefused(form, "请选择居住地");
        click(form.findViewById(R.id.rl_live));
        pick("北京市", "北京");
        assertRefused(form, "请选择身高");
        click(form.findViewById(R.id.rl_height));
        pick("160");
        assertRefused(form, "请填写籍贯");
        click(form.findViewById(R.id.rl_birth_place));
        pick("北京市", "北京");
        click(form.findViewById(R.id.rl_education));
        // Cancelling the education picker must leave education unset, so the next submit still
        // refuses on it.
        ShadowDialog.getLatestDialog().cancel();
        assertRefused(form, "请填写学历");
        click(form.findViewById(R.id.rl_education));
        pick("硕士");
        // With every field set, the form moves on to IdCardActivity.
        click(form.findViewById(R.id.btn_register));
        assertEquals(IdCardActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void idCheckRefusesMissingOrEqualPhotosAndMissingNamesThenShowsTheServersRefusal() throws Exception {
        AccountEntity baseInfo = new AccountEntity();
        // Logs in directly on the server to get a fresh bId with no profile; the rest of the
        // account reaches the page through the baseInfo extra.
        baseInfo.bId = post("controller/clientBaseInfo/login", "openId", "qq-3", "loginType", "qq")
                .get("bId").getAsString();
        baseInfo.nickName = "阿花";
        baseInfo.sex = 0;
        IdCardActivity idCard = Robolectric.buildActivity(IdCardActivity.class,
                new Intent(app(), IdCardActivity.class).putExtra("baseInfo", baseInfo)).setup().get();
        // Checks run in a fixed order: first that photos exist, then that the two photos differ,
        // then that name and ID number are filled in.
        click(idCard.findViewById(R.id.btn_commit));
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        File photo = jpeg("same.jpg", 10);
        givePhotos(idCard, photo, photo);
        click(idCard.findViewById(R.id.btn_commit));
        assertEquals("生活照和证件照不能相同", ShadowToast.getTextOfLatestToast());
        givePhotos(idCard, photo, jpeg("life.jpg", 20));
        // A crop that returns an empty imagePath does not clear the photos already given: the next
        // refusal is about the name and ID number.
        CropActivity.start(idCard, photo.getPath());
        answer(idCard, new Intent().putExtra("imagePath", ""));
        click(idCard.findViewById(R.id.btn_commit));
        assertEquals("请填写姓名和身份证号", ShadowToast.getTextOfLatestToast());

        ((EditText) idCard.findViewById(R.id.edit_name)).setText("王芳");
        ((EditText) idCard.findViewById(R.id.edit_idcard)).setText("11010119920708022X");
        click(idCard.findViewById(R.id.btn_commit));
        // The server's refusal is shown in a dialog with its own text, and the page stays open.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "身份证号重复"));
        assertFalse(idCard.isFinishing());
    }

    @Test
    public void guestSeesTheOtherSexsCardsOpensAProfileAndIsAskedToSignIn() throws Exception {
        // One card from a man and two from women. A guest who picks man should get three items:
        // the two women's cards and, at position 2, an item of view type 2 that shows 登录.
        card("100001", "男士的卡片");
        card("100002", "女士的卡片一");
        card("100004", "女士的卡片二");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.btn_getting_around));
        GenderActivity gender = startNext(login);
        click(gender.findViewById(R.id.btn_man));
        GettingAroundActivity around = startNext(gender);
        // Choosing a sex finishes GenderActivity.
        assertTrue(gender.isFinishing());
        assertTrue(shows(around.findViewById(R.id.toolbar), "逛一逛"));
        RecyclerView list = around.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(2, list.getAdapter().getItemViewType(2));
        // The list is measured and laid out at 1080×1920 by hand so that it places its children.
        layOut(list);
        View first = list.getChildAt(0);
        // The card uploaded last appears first.
        assertTrue(shows(first, "女士的卡片二"));

        click(first.findViewById(R.id.rl_card_image));
        OtherActivity profile = startNext(around);
        assertEquals("100004", profile.getIntent().getStringExtra("bId"));
        waitFor(() -> shows(profile.getWindow().getDecorView(), "陈静"));

        // Both heart and chat show the login hint. Cancelling it keeps the browse screen open,
        // while 去登录 finishes that screen and returns to the login screen, which is still open.
        click(first.findViewById(R.id.ll_heart));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(shows(hint.getWindow().getDecorView(), "登录后才可以心动和聊天哦"));
        hint.cancel();
        idle();
        assertFalse(around.isFinishing());
        click(first.findViewById(R.id.ll_chat));
        tap(ShadowDialog.getLatestDialog(), "去登录");
        assertTrue(around.isFinishing());
        assertFalse(login.isFinishing());
        // The last item shows 登录 once it is scrolled into view.
        list.scrollToPosition(2);
        layOut(list);
        assertTrue(shows(list, "登录"));
    }

    @Test
    public void developerSettingsShowTheBIdAndSwitchTheServerAtTheNextStart() throws Exception {
        // signIn caches 100003 without going through the UI, so the settings screen has an id to
        // show.
        signIn("100003");
        // With the server stopped, the test users cannot load; the tap below relies on that.
        server.stop();
        LoginVirtualActivity virtual = Robolectric.buildActivity(LoginVirtualActivity.class).setup().get();
        // Without the test users (their fetch fails) a tap on login does nothing.
        click(virtual.findViewById(R.id.btn_login));
        shadowOf(virtual).clickMenuItem(R.id.menu_config_setting);
        ConfigActivity config = startNext(virtual);
        assertTrue(shows(config.getWindow().getDecorView(), "100003"));
        // The toggle only records the choice; the live base URL stays on the current server until
        // applyPendingTestServer runs.
        click(config.findViewById(R.id.toggle_env));
        assertEquals(server.baseUrl(), ApiConstants.apiBaseUrl);
        // What HeTangApp.onCreate does first at the next start.
        ((HeTangApp) app()).applyPendingTestServer();
        assertEquals(ApiConstants.testBaseUrl, ApiConstants.apiBaseUrl);

        // A long press on the about screen's logo opens the same settings, and toggling again
        // records the release server for the next start.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.img_logo).performLongClick();
        idle();
        click(((ConfigActivity) startNext(about)).findViewById(R.id.toggle_env));
        ((HeTangApp) app()).applyPendingTestServer();
        assertEquals(ApiConstants.releaseBaseUrl, ApiConstants.apiBaseUrl);
    }

    /** Taps a platform's button as the sign-in stand-in's user; waits for the screen it opens. */
    private static LoginActivity signInWith(int button, String uid, String name, String gender) throws Exception {
        // Sets the identity the platform sign-in reads. The method waits until any activity has
        // been started, so the caller uses getNextStartedActivity to see which one.
        System.setProperty("signin.uid", uid);
        System.setProperty("signin.name", name);
        System.setProperty("signin.gender", gender);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(button));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** A platform identity that signed in once and registered, as the server keeps it. */
    private String registered(String loginType, String openId, String idNumber) throws Exception {
        // Logs in and then registers with fixed names and sex 1. Each call needs its own ID
        // number, because a repeated number is refused.
        String bId = post("controller/clientBaseInfo/login", "openId", openId, "loginType", loginType)
                .get("bId").getAsString();
        post("controller/clientBaseInfo/register", "bId", bId, "nickName", "老用户", "sex", "1",
                "trueName", "赵六", "idNumber", idNumber, "idCardPhoto", "k1", "lifePhoto", "k2");
        return bId;
    }

    private void card(String bId, String text) throws Exception {
        // Each card carries a one-photo JSON list as its cardPhotos text.
        post("controller/cardBaseInfo/upLoadCard", "bId", bId, "cardMessage", text, "cardPhotos", "[{\"url\":\"c.jpg\"}]");
    }

    /** Posts form fields to the server; the envelope's result. */
    private JsonObject post(String path, String... fields) throws Exception {
        // Builds a form-encoded body: pairs joined by &, keys as given and values UTF-8
        // URL-encoded. For example, ("bId", "1", "status", "4") gives bId=1&status=4.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // setDoOutput makes the connection send the body as a POST.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        JsonObject envelope = new JsonParser().parse(new String(read(http.getInputStream()), "UTF-8")).getAsJsonObject();
        // Returns null when result is not a JSON object, for example when it is null.
        return envelope.get("result").isJsonObject() ? envelope.getAsJsonObject("result") : null;
    }

    private static byte[] get(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    private static byte[] read(InputStream in) throws Exception {
        // The stream passed in is closed after it is read to the end.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static List<String> fields(JsonObject object, String... names) {
        List<String> values = new ArrayList<>();
        for (String name : names) {
            // Every named field must exist. getAsString turns numbers into text, so a height of
            // 175 compares as "175".
            values.add(object.get(name).getAsString());
        }
        return values;
    }

    /** The ID photo from the square camera, the life photo from the gallery and the crop: their results. */
    private static void givePhotos(IdCardActivity idCard, File idPhoto, File lifePhoto) {
        // Grants the camera and media permissions and marks storage as mounted before the taps, so
        // both photo actions go on to start their screens.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(idCard.findViewById(R.id.text_idcard));
        // The camera's answer carries the file as the intent's data URI.
        answer(idCard, new Intent().setData(Uri.fromFile(idPhoto)));
        click(idCard.findViewById(R.id.text_lift_photo));
        // The life photo first shows a notice and then a source chooser. The gallery request is
        // answered with a PhotoItem list, and the crop request after it with the final path.
        tap(ShadowDialog.getLatestDialog(), "我知道了");
        tap(ShadowDialog.getLatestDialog(), "从相册选择");
        answer(idCard, new Intent().putExtra("data", new ArrayList<>(Arrays.asList(new PhotoItem(lifePhoto.getPath())))));
        answer(idCard, new Intent().putExtra("imagePath", lifePhoto.getPath()));
    }

    /** Returns RESULT_OK with the data to the screen the activity started last for a result. */
    private static void answer(Activity activity, Intent data) {
        // Takes the oldest pending start-for-result and answers it, so calls must follow the order
        // in which the activity made its requests; idle lets the result handler run.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
        idle();
    }

    private static File jpeg(String name, int size) throws Exception {
        // A blank square of size × size pixels, so different sizes give different files.
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Turns the latest picker's wheels to the labels (as a user's scroll does), then confirms. */
    private static void pick(String... labels) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        // setValueInternal with notify set to true fires the value-change listener as a scroll
        // would; the public setValue does not notify.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < labels.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] shown = wheel.getDisplayedValues();
            // A wheel without displayed values takes the label as its number, for example 1991.
            // Any other wheel takes its minimum plus the label's index, so index 2 with minimum 1
            // gives 3. Labels go to the shown wheels in order.
            turn.invoke(wheel, shown == null ? Integer.parseInt(labels[i])
                    : wheel.getMinValue() + Arrays.asList(shown).indexOf(labels[i]), true);
        }
        tap(dialog, "确定");
    }

    private static void layOut(View view) {
        // An exact size of 1080×1920 is used so the children get real bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void assertRefused(RegisterBaseInfoActivity form, String toast) {
        // A refused form must show this toast and start no activity.
        click(form.findViewById(R.id.btn_register));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> found) {
        // Only shown views are collected, so hidden wheels and texts are skipped and the order
        // matches what is on screen.
        if (type.isInstance(root) && root.isShown()) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
    }

    /**
     * Returns the first shown TextView, in depth-first order, whose whole text equals the string,
     * or null if there is none.
     */
    private static TextView find(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            if (view.getText().toString().equals(text)) return view;
        }
        return null;
    }

    private static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static void tap(Dialog dialog, String text) {
        // The text must be shown somewhere in the dialog's decor view.
        click(find(dialog.getWindow().getDecorView(), text));
    }
}
