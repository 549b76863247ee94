/*
 * Robolectric tests of the My tab and the screens it opens, driven the way a user would drive
 * them, against the server reached through the inherited server field. Each test seeds server
 * state first, either with post or with the app's own API service, then signs in, opens the tab
 * with the PhotoTest helpers and checks views, toasts and started activities. It also checks the
 * server copy, read back through profile, and the local stores. A child screen's result reaches
 * its caller only through deliverResult, called in the order the screens were started, and waitFor
 * or idle lets queued main-looper work finish before an assertion.
 */
package xiao.com.hetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xiao.com.hetang.PhotoTest.clickInDialog;
import static xiao.com.hetang.PhotoTest.clickText;
import static xiao.com.hetang.PhotoTest.deliverResult;
import static xiao.com.hetang.PhotoTest.find;
import static xiao.com.hetang.PhotoTest.openGallery;
import static xiao.com.hetang.PhotoTest.openMyTab;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import me.kaede.tagview.TagView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountEntity;
import unnamed.ApiServiceHolder;
import unnamed.CachedSettings;
import unnamed.ImManager;
import unnamed.KeyValueStore;
import unnamed.RegionDictionary;
import unnamed.UserProfileResponse;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.WelcomeActivity;
import xiao.com.hetang.activity.certification.IdCardActivity;
import xiao.com.hetang.activity.login.LoginActivity;
import xiao.com.hetang.activity.my.MyLoveStatusActivity;
import xiao.com.hetang.component.photocrop.CropActivity;
import xiao.com.hetang.component.photopick.PhotoPickActivity;

/**
 * J18 (the My tab), J19 (editing the account), J20 (love view), J21 (hobby tags), J23 (notify
 * settings), J24 (settings), J26 (ID re-authentication), J28 (love status page).
 */
public class MyTabTest extends AppTestBase {

    /** POSTs form fields (name, value, ...) to a server path, as another client would. */
    String post(String path, String... fields) throws Exception {
        // Fields come in name, value pairs, so an odd count throws on fields[i + 1]. Only values
        // are URL-encoded, so names must already be form-safe. For example ("bId", "100001",
        // "status", "2") becomes bId=100001&status=2.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2)
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        // A fresh connection per call, with the path appended to the base URL as is; the caller
        // gives the path without a leading slash.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Writing the body turns the request into a POST, because doOutput is set;
        // try-with-resources closes the stream before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // Reading the input stream sends the request and waits for the reply; HttpURLConnection
        // throws an IOException here for an error status, so a refused seed call fails the test.
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /**
     * Reads the server's copy of an account through the same API service the app uses, so
     * assertions check what was stored rather than what the screen shows.
     */
    static UserProfileResponse.UserProfile profile(String bId) {
        Map<String, String> params = new HashMap<>();
        params.put("bId", bId);
        // toBlocking().first() waits on the calling thread for the single response and returns
        // only its account part.
        return ApiServiceHolder.getInstance().getService().getClientAllInfo(params).toBlocking().first().account;
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if it is missing from the activity's layout.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the open picker to these rows (-1: leave) as a finger does, then confirms. */
    static void pick(int first, int second) throws Exception {
        // The first NumberPicker in the newest dialog's view tree is located, and its parent is
        // taken as the row that holds both wheels at child indexes 0 and 1.
        ViewGroup row = (ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getParent();
        // The private setValueInternal is called with notify set to true, so the picker's
        // value-change listener fires as it does for a swipe; the public setValue does not notify.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // The arguments are row indexes, not values: pick(3, -1) moves only the first wheel to row
        // 3, and the dialog is then confirmed, so the screen shows whatever the listener made of
        // the new rows.
        if (first >= 0) turn.invoke(row.getChildAt(0), first, true);
        if (second >= 0) turn.invoke(row.getChildAt(1), second, true);
        clickInDialog("确定");
    }

    static void pressBack(Activity activity) {
        // Both halves of the key press are sent because Activity handles the back key on the up
        // event that follows a tracked down event; idle then runs whatever the press posted, such
        // as a confirmation dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void theMyTabShowsTheAccountTheGalleryAndTagsFromTheServerAndTheIdCheck() throws Exception {
        signIn("100001");
        // Hobby tags are seeded on the server as a JSON array string before sign-in, so the tab
        // must show them from the loaded account.
        post("controller/clientInfo/updateHobbyTags", "bId", "100001", "hobbyTags", "[\"读书\",\"旅行\"]");
        PhotoTest.galleryOnServer(server, "100001", "p1.jpg", "p2.jpg");
        post("controller/cardBaseInfo/upLoadCard", "bId", "100001", "cardMessage", "你好", "cardPhotos", "[{\"url\":\"c.jpg\"}]");
        MainActivity main = openMyTab();
        RecyclerView gallery = main.findViewById(R.id.recyclerview_gallery);
        // Two seeded photos plus the extra first cell give 3 adapter items; the load is
        // asynchronous, hence the wait.
        waitFor(() -> gallery.getAdapter().getItemCount() == 3);
        assertEquals("(1)", text(main, R.id.text_my_dynamic_num));
        assertEquals("北京阿伟", text(main, R.id.text_name));
        assertEquals("荷塘号:80001", text(main, R.id.text_hetang_id));
        assertNotNull(withText(main.findViewById(R.id.tagview), "178cm"));
        assertNotNull(withText(main.findViewById(R.id.my_tag), "读书"));
        assertNotNull(withText(main.findViewById(R.id.my_tag), "旅行"));
        // The text_my_tag view is hidden once the account has hobby tags.
        assertEquals(View.GONE, main.findViewById(R.id.text_my_tag).getVisibility());
        assertEquals("已认证", text(main, R.id.text_idcard_auth_status));

        // The ID panel starts collapsed, and each tap on the ID row toggles it; the real name and
        // ID number are readable only while it is open.
        View panel = main.findViewById(R.id.expandableLayout);
        assertEquals(View.GONE, panel.getVisibility());
        click(main.findViewById(R.id.rl_idcard_auth));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("张伟", text(main, R.id.text_real_name));
        assertEquals("110101199003150118", text(main, R.id.text_id_number));
        click(main.findViewById(R.id.rl_idcard_auth));
        assertEquals(View.GONE, panel.getVisibility());

        click(main.findViewById(R.id.img_avatar));
        // With no avatar uploaded, a tap on the image must not start the viewer.
        assertNull("no avatar yet, nothing to view", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theIdRowHintsWhileInReviewAndReopensTheIdCheckWhenItFailed() throws Exception {
        signIn("100001");
        // Status "2" is the state the My tab labels 审核中; here a tap on the row only shows a toast
        // and starts nothing.
        post("admin/idCheck", "bId", "100001", "status", "2");
        MainActivity main = openMyTab();
        waitFor(() -> "审核中".equals(text(main, R.id.text_idcard_auth_status)));
        click(main.findViewById(R.id.rl_idcard_auth));
        assertEquals("身份证正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Status "4" is labelled 认证失败, and a tap then opens IdCardActivity with isReAuth true. A
        // fresh MainActivity is built so the new status is loaded again.
        post("admin/idCheck", "bId", "100001", "status", "4");
        MainActivity again = openMyTab();
        waitFor(() -> "认证失败".equals(text(again, R.id.text_idcard_auth_status)));
        click(again.findViewById(R.id.rl_idcard_auth));
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(IdCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isReAuth", false));
    }

    @Test
    public void theGalleryAddsAtMostTwelvePhotosSixAtATime() throws Exception {
        // Local images are needed for the picker grid to fill, and openGallery waits on that.
        PhotoTest.deviceWithImages();
        signIn("100001");
        PhotoTest.galleryOnServer(server, "100001", "1", "2", "3", "4", "5", "6", "7", "8");
        MainActivity main = openMyTab();
        RecyclerView gallery = main.findViewById(R.id.recyclerview_gallery);
        // Eight photos plus the extra first cell give 9 items.
        waitFor(() -> gallery.getAdapter().getItemCount() == 9);
        PhotoPickActivity pick = openGallery(main, gallery.getChildAt(0));
        // The pick limit is the room left, 12 - 8 = 4, which is below the six-per-pick cap seen in
        // PhotoTest with an empty gallery.
        assertEquals(4, PhotoPickActivity.getMaxCount(pick));

        PhotoTest.galleryOnServer(server, "100001", "9", "10", "11", "12");
        MainActivity full = openMyTab();
        RecyclerView fullGallery = full.findViewById(R.id.recyclerview_gallery);
        // With 12 photos, 13 items, the gallery is full.
        waitFor(() -> fullGallery.getAdapter().getItemCount() == 13);
        // Clears earlier dialogs so the null check below sees only what this tap opened.
        ShadowDialog.reset();
        click(fullGallery.getChildAt(0));
        assertEquals("最多上传12张照片", ShadowToast.getTextOfLatestToast());
        // At the limit the tap only toasts; no photo sheet dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAccountIsEditedWithPickersAndANewAvatarSavedAndTheHeaderFollows() throws Exception {
        PhotoTest.deviceWithImages();
        signIn("100001");
        MainActivity main = openMyTab();
        click(main.findViewById(R.id.rl_my));
        Activity account = startNext(main);

        PhotoPickActivity pick = openGallery(account, account.findViewById(R.id.rl_my_avater));
        // Grid child 0 is the camera cell, so child 1 is the first device image.
        click(find(pick.getWindow().getDecorView(), GridView.class).getChildAt(1).findViewById(R.id.check));
        clickText(pick, "完成(1/1)");
        deliverResult(account, pick);
        // The picker's result makes the account screen start the crop screen, whose result is
        // delivered in its turn.
        Activity crop = startNext(account);
        clickText(crop, "完成");
        deliverResult(account, crop);
        // A second crop is started and answered with an empty imagePath; the headImage assertion
        // further down shows that the first crop's picture is still the one saved.
        CropActivity.start(account, "again");
        shadowOf(account).receiveResult(shadowOf(account).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("imagePath", ""));

        ((EditText) account.findViewById(R.id.edit_nickname)).setText("阿伟");
        // Each picker row is opened, moved by row index and confirmed, and the label it writes is
        // checked before moving on.
        click(account.findViewById(R.id.rl_occupation));
        pick(3, -1);
        assertEquals("工程师", text(account, R.id.text_occupation));
        click(account.findViewById(R.id.rl_live));
        // For the two-wheel city pickers the second index picks the city within the first wheel's
        // province.
        pick(8, 0);
        assertEquals("上海市", text(account, R.id.text_live));
        click(account.findViewById(R.id.rl_friend_age));
        pick(3, 5);
        assertEquals("20-25岁", text(account, R.id.text_friend_age));
        click(account.findViewById(R.id.rl_friend_height));
        pick(11, 10);
        assertEquals("160-170cm", text(account, R.id.text_friend_height));
        click(account.findViewById(R.id.rl_friend_live));
        pick(9, 1);
        assertEquals("上海市", text(account, R.id.text_friend_live));

        // Saving goes through the menu item; the screen finishes only after the server call
        // succeeds, hence the wait.
        account.onOptionsItemSelected(new RoboMenuItem(R.id.menu_ok));
        waitFor(account::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        UserProfileResponse.UserProfile saved = profile("100001");
        assertEquals("阿伟", saved.nickName);
        assertEquals("工程师", saved.occupation);
        // The server stores the city id, not the label the picker showed.
        assertEquals(901, saved.liveCityId);
        assertEquals("20", saved.friendMinAge);
        assertEquals("170", saved.friendMaxHeight);
        assertEquals(901, saved.friendLiveCityId);
        // The new avatar was uploaded, so the stored URL points at the server's image base rather
        // than at a local file.
        assertTrue(saved.headImage.startsWith(server.imageBaseUrl()));
        AccountEntity stored = RegionDictionary.getInstance().getAccount();
        assertEquals(saved.headImage, stored.headImage);
        assertEquals("工程师", stored.occupation);
        // The local account is merged with the edits, not replaced, so fields the form did not
        // touch keep their values.
        assertEquals("unchanged fields stay", "1990-03-15", stored.birthday);
        assertEquals(101, stored.birthPlaceCityId);

        // Delivering the OK result is what makes the tab refresh its header name and its info
        // tags.
        deliverResult(main, account);
        assertEquals("阿伟", text(main, R.id.text_name));
        assertNotNull(withText(main.findViewById(R.id.tagview), "工程师"));
    }

    @Test
    public void theNicknameIsRequiredAndLeavingWithEditsAsksFirst() throws Exception {
        signIn("100001");
        // Up before the account has loaded closes the screen.
        Activity early = Robolectric.buildActivity(xiao.com.hetang.activity.my.MyAccountActivity.class).create().start().resume().get();
        early.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(early.isFinishing());
        Activity account = Robolectric.buildActivity(xiao.com.hetang.activity.my.MyAccountActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.edit_nickname)).setText("  ");
        account.onOptionsItemSelected(new RoboMenuItem(R.id.menu_ok));
        settle();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(account.isFinishing());
        assertEquals("北京阿伟", profile("100001").nickName);

        // After edits, back opens a confirmation instead of closing, and only its confirm button
        // finishes the screen.
        pressBack(account);
        assertFalse(account.isFinishing());
        clickInDialog("确定");
        assertTrue(account.isFinishing());
    }

    @Test
    public void theLoveViewKeepsTo250CharactersIsSavedAndShown() throws Exception {
        signIn("100001");
        MainActivity main = openMyTab();
        click(main.findViewById(R.id.ll_my_introduction));
        Activity intro = startNext(main);
        EditText edit = intro.findViewById(R.id.edit_content);
        // The counter shows the characters left out of 250.
        assertEquals("250", text(intro, R.id.text_leave_num));
        // 300 characters are typed, but the field keeps 250 and the counter reads 0; four
        // characters then leave 250 - 4 = 246.
        edit.setText(new String(new char[300]).replace('\0', '爱'));
        assertEquals(250, edit.length());
        assertEquals("0", text(intro, R.id.text_leave_num));
        edit.setText("真诚相待");
        assertEquals("246", text(intro, R.id.text_leave_num));
        click(intro.findViewById(R.id.btn_save));
        waitFor(intro::isFinishing);
        deliverResult(main, intro);
        assertEquals("真诚相待", text(main, R.id.text_my_introduction));
        // The saved text must reach the tab, the server and the local account alike.
        assertEquals("真诚相待", profile("100001").introduction);
        assertEquals("真诚相待", RegionDictionary.getInstance().getAccount().introduction);
    }

    @Test
    public void atMostNineHobbyTagsAreChosenSavedOnlyWhenChangedAndShown() throws Exception {
        signIn("100001");
        MainActivity main = openMyTab();
        settle();
        click(main.findViewById(R.id.ll_my_tag));
        Activity tags = startNext(main);
        // Twelve tags are offered, loaded asynchronously.
        waitFor(() -> ((TagView) tags.findViewById(R.id.unselect_tag)).getChildCount() == 12);
        TagView offered = tags.findViewById(R.id.unselect_tag);
        // Each tap on child 0 moves the current first offered tag into the chosen list; the tenth
        // tap is refused with a toast, leaving 9 chosen.
        for (int i = 0; i < 10; i++) click(offered.getChildAt(0));
        assertEquals("最多设置9个标签", ShadowToast.getTextOfLatestToast());
        assertEquals("已选标签 9/9", text(tags, R.id.text_tag_num));
        TagView chosen = tags.findViewById(R.id.selected_tag);
        assertEquals(9, chosen.getChildCount());
        // Removing one chosen tag returns it to the offered list: 12 - 9 + 1 = 4 offered, 8
        // chosen.
        click(withText(chosen, "×"));
        assertEquals("已选标签 8/9", text(tags, R.id.text_tag_num));
        assertEquals(4, offered.getChildCount());
        click(tags.findViewById(R.id.btn_save));
        waitFor(tags::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        deliverResult(main, tags);
        assertEquals(8, ((TagView) main.findViewById(R.id.my_tag)).getChildCount());
        String saved = profile("100001").tags;
        // The server keeps the tags as one comma-separated string, so 8 tags split into 8 parts.
        assertEquals(8, saved.split(",").length);

        click(main.findViewById(R.id.ll_my_tag));
        Activity unchanged = startNext(main);
        waitFor(() -> ((TagView) unchanged.findViewById(R.id.selected_tag)).getChildCount() == 8);
        // Toasts are cleared so the null check shows that a save without changes finishes directly
        // with no request and no toast.
        ShadowToast.reset();
        click(unchanged.findViewById(R.id.btn_save));
        assertTrue(unchanged.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notifyTogglesAreStoredAndReadBackAndTheFriendCriteriaShow() throws Exception {
        // Friend criteria are stored on the server before sign-in, so the notify screen shows them
        // from the loaded account; the city code is shown as its name.
        post("controller/clientInfo/updateClientInfo", "bId", "100001", "cAgeMin", "20", "cAgeMax", "30",
                "cHeightMin", "160", "cHeightMax", "175", "cAddressProvince", "9", "cAddressCity", "901");
        signIn("100001");
        MainActivity main = openMyTab();
        click(main.findViewById(R.id.rl_my_anti_harassment));
        Activity notify = startNext(main);
        assertEquals("20-30岁", text(notify, R.id.text_friend_age));
        assertEquals("160-175cm", text(notify, R.id.text_friend_height));
        assertEquals("上海市", text(notify, R.id.text_friend_live));
        assertEquals(View.VISIBLE, notify.findViewById(R.id.ll_sound_vibrate).getVisibility());
        // Vibrate off, notify off, then the friend-age filter on. Turning notify off hides the
        // sound and vibrate row.
        click(notify.findViewById(R.id.toggle_vibrate));
        click(notify.findViewById(R.id.toggle_notify));
        click(notify.findViewById(R.id.toggle_friend_age));
        assertFalse(notify.findViewById(R.id.toggle_sound).isShown());
        KeyValueStore store = KeyValueStore.getInstance();
        // Each key is read with the default opposite to the expected value, so the assertion
        // passes only if the tap actually wrote the key.
        assertFalse(store.getBoolean("notification", true));
        assertFalse(store.getBoolean("notification_vibrate", true));
        assertTrue(store.getBoolean("friend_age", false));
        assertFalse(store.getBoolean("friend_live", false) || store.getBoolean("friend_height", false));
        // The cached setting must follow the store at once, not only after a restart.
        assertFalse(CachedSettings.isNotificationEnabled());

        click(main.findViewById(R.id.rl_my_anti_harassment));
        Activity reopened = startNext(main);
        // The reopened screen reads the stored values back, so the sound and vibrate row starts
        // hidden.
        assertEquals(View.GONE, reopened.findViewById(R.id.ll_sound_vibrate).getVisibility());
        click(reopened.findViewById(R.id.toggle_friend_age));
        click(reopened.findViewById(R.id.toggle_notify));
        // Read back as on, the friend-age toggle is turned off by this tap.
        assertFalse("read back as on, a tap turns it off", store.getBoolean("friend_age", true));
        assertTrue(store.getBoolean("notification", false));
    }

    @Test
    public void settingsSendFeedbackCheckTheVersionClearTheCacheAndLogOut() throws Exception {
        UserProfileResponse me = signIn("100001");
        MainActivity main = openMyTab();
        // Logout is checked later through ImManager, so the IM login must have finished first.
        waitFor(ImManager::isLoggedIn);
        click(main.findViewById(R.id.rl_my_setting));
        Activity settings = startNext(main);

        click(settings.findViewById(R.id.text_feedback));
        Activity feedback = startNext(settings);
        click(feedback.findViewById(R.id.btn_save));
        // An empty feedback is refused with a toast before any request.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        EditText content = feedback.findViewById(R.id.edit_content);
        // 260 characters are typed and the field keeps 250, with 0 left.
        content.setText(new String(new char[260]).replace('\0', '好'));
        assertEquals(250, content.length());
        assertEquals("0", text(feedback, R.id.text_leave_num));
        content.setText("很好用");
        click(feedback.findViewById(R.id.btn_save));
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理!", ShadowToast.getTextOfLatestToast());

        click(settings.findViewById(R.id.rl_update_app));
        assertEquals("当前版本 v1.0", ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.text_clear_cache));
        assertEquals("清除缓存完成", ShadowToast.getTextOfLatestToast());
        click(settings.findViewById(R.id.text_about_hetang));
        assertEquals("v1.0", text(startNext(settings), R.id.text_version));

        click(settings.findViewById(R.id.btn_logout));
        // Logout is asynchronous. Once it is done the settings screen has finished, LoginActivity
        // is started and the main screen is finishing.
        waitFor(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(ImManager.isLoggedIn());
        assertNull(RegionDictionary.getInstance().getAccount());
        // Logout clears the IM session, the local account and the stored bId.
        assertEquals("", CachedSettings.getBId());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The main looper is advanced 2100 ms so the welcome screen's delayed navigation runs;
        // with no signed-in account it goes to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedIdCheckIsSentAgainFromTheHomeHint() throws Exception {
        PhotoTest.deviceWithImages();
        // The failed status is set before sign-in, so the main screen's top hint is shown from the
        // start.
        post("admin/idCheck", "bId", "100001", "status", "4");
        signIn("100001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View hint = main.findViewById(R.id.layout_top_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        click(hint);
        Activity idCard = startNext(main);
        // The main screen is paused and stopped while the ID screen is in front, as the system
        // would do, so that restart and resume later make it reload.
        controller.pause().stop();

        ((EditText) idCard.findViewById(R.id.edit_name)).setText("张伟");
        ((EditText) idCard.findViewById(R.id.edit_idcard)).setText("110101199003150118");
        // The ID-photo row starts a screen whose result is handed back directly.
        click(idCard.findViewById(R.id.text_idcard));
        deliverResult(idCard, startNext(idCard));
        click(idCard.findViewById(R.id.text_lift_photo));
        // The second photo row first shows a notice and then the photo sheet, each answered in its
        // own dialog.
        clickInDialog("我知道了");
        clickInDialog("从相册选择");
        PhotoPickActivity pick = startNext(idCard);
        waitFor(() -> find(pick.getWindow().getDecorView(), GridView.class).getChildCount() > 0);
        click(find(pick.getWindow().getDecorView(), GridView.class).getChildAt(1).findViewById(R.id.check));
        clickText(pick, "完成(1/1)");
        deliverResult(idCard, pick);
        Activity crop = startNext(idCard);
        clickText(crop, "完成");
        deliverResult(idCard, crop);
        // Submitting finishes with RESULT_OK once the server has the new ID data and status "2",
        // the in-review state, which is also copied into the local account.
        click(idCard.findViewById(R.id.btn_commit));
        waitFor(idCard::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(idCard).getResultCode());
        assertEquals("2", profile("100001").idCardInfo.idCardAuthStatus);
        assertEquals("2", RegionDictionary.getInstance().getAccount().idCardAuthStatus);

        // On return the hint is gone, and the My tab shows the in-review label.
        controller.restart().resume();
        assertEquals(View.GONE, hint.getVisibility());
        click(main.findViewById(R.id.rl_my));
        waitFor(() -> "审核中".equals(text(main, R.id.text_idcard_auth_status)));
    }

    @Test
    public void theLoveStatusPageOpens() throws Exception {
        signIn("100001");
        MainActivity main = openMyTab();
        // The row opens MyLoveStatusActivity, whose toolbar carries the page title.
        click(main.findViewById(R.id.rl_my_love_status));
        Activity page = startNext(main);
        assertTrue(page instanceof MyLoveStatusActivity);
        assertNotNull(withText(page.findViewById(R.id.toolbar), "我的情感状态"));
    }
}
