/*
 * Robolectric tests of photo picking, cropping and the gallery viewer, plus the static helpers
 * MyTabTest reuses to find views, tap dialogs and hand back activity results. A test sets up
 * device images and permissions with deviceWithImages, signs in, opens the picker through a
 * caller's photo sheet with openGallery, and returns each finished screen's result to its caller
 * with deliverResult. That is how the picked paths travel from the picker, and from its detail
 * pager, back to the My tab, the account screen or the crop screen. galleryOnServer seeds server
 * photos through the app's own API service, and the server is read back the same way.
 */
package xiao.com.hetang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.HeTangServer;
import uk.co.senab.photoview.PhotoView;
import unnamed.ApiServiceHolder;
import unnamed.PhotoItem;
import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.PhotoScanActivity;
import xiao.com.hetang.activity.my.MyAccountActivity;
import xiao.com.hetang.component.photopick.PhotoPickActivity;
import xiao.com.hetang.component.photopick.PhotoPickDetailActivity;

/**
 * J27 (picking and cropping photos) and J11 (the photo viewer).
 */
public class PhotoTest extends AppTestBase {

    /** The first view of the class under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        // A depth-first, pre-order search: the root itself is tested first, then each child
        // subtree in index order, so the first match in layout order wins.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void clickText(Activity activity, String text) {
        // Searches the whole window, so the text must be unique on screen or the first match is
        // clicked.
        click(withText(activity.getWindow().getDecorView(), text));
    }

    /** Taps an item of the latest dialog (the photo sheet, a confirmation). */
    static void clickInDialog(String text) {
        // Needs a dialog to have been shown; getLatestDialog may return one that was already
        // dismissed, so callers reset ShadowDialog when that matters.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Hands the finished callee's result to the caller, as the system does. */
    static void deliverResult(Activity caller, Activity callee) {
        // Takes the caller's oldest pending start-for-result request, so calls must follow the
        // order in which the caller started its screens; the callee must already have set its
        // result.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
        // The caller's onActivityResult often posts work to the main looper, which idle runs
        // before the next assertion.
        idle();
    }

    /** The device: storage mounted, the app allowed the camera and photos, images a, b in Camera, c in Screenshots. */
    static List<String> deviceWithImages() throws Exception {
        // Installs the image store before the images are added, and permissions are granted so the
        // picker can read them.
        DeviceImages.install();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        List<String> paths = new ArrayList<>();
        // Paths are returned in insertion order (a, b, c); the tests compare picked paths against
        // entries 0 and 1.
        paths.add(DeviceImages.add("Camera", "a", 0xffcc3333));
        paths.add(DeviceImages.add("Camera", "b", 0xff33cc33));
        paths.add(DeviceImages.add("Screenshots", "c", 0xff3333cc));
        return paths;
    }

    /** Opens the picker the way the caller's photo sheet does ("从相册选择"). */
    static PhotoPickActivity openGallery(Activity caller, View entry) throws Exception {
        click(entry);
        clickInDialog("从相册选择");
        // The sheet starts the picker for a result, and the grid fills asynchronously, hence the
        // wait for its first child.
        PhotoPickActivity pick = startNext(caller);
        waitFor(() -> find(pick.getWindow().getDecorView(), GridView.class).getChildCount() > 0);
        return pick;
    }

    static MainActivity openMyTab() {
        // setup runs create through resume before the tab is tapped, so the tab's data load starts
        // only with this click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_my));
        return main;
    }

    /** Adds photos to the user's gallery on the server, as an earlier session of the app did. */
    static void galleryOnServer(HeTangServer server, String bId, String... names) {
        StringBuilder urls = new StringBuilder();
        // Builds a JSON array of quoted full URLs: base plus p1.jpg and p2.jpg gives
        // ["<base>p1.jpg","<base>p2.jpg"]; the bracket opens on the first name and closes below.
        for (String name : names) urls.append(urls.length() == 0 ? "[" : ",").append('"').append(server.imageBaseUrl()).append(name).append('"');
        Map<String, String> params = new HashMap<>();
        params.put("bId", bId);
        params.put("photoesUrl", urls + "]");
        // Fails the test unless the server answers stateCode 200.
        assertEquals(200, ApiServiceHolder.getInstance().getService().uploadPhotoes(params).toBlocking().first().stateCode);
    }

    @Test
    public void twoPhotosPickedInAFolderComeBackToTheMyTabAndAreUploaded() throws Exception {
        List<String> device = deviceWithImages();
        signIn("100001");
        MainActivity main = openMyTab();
        RecyclerView gallery = main.findViewById(R.id.recyclerview_gallery);
        // An empty gallery still has its one extra cell, which opens the picker.
        waitFor(() -> gallery.getChildCount() == 1);
        PhotoPickActivity pick = openGallery(main, gallery.getChildAt(0));
        // The limit is the per-pick cap of 6, since an empty gallery has room for 12.
        assertEquals(6, PhotoPickActivity.getMaxCount(pick));
        GridView grid = find(pick.getWindow().getDecorView(), GridView.class);
        assertEquals("the camera cell and three photos", 4, grid.getCount());

        click(PhotoPickActivity.getFolderNameView(pick));
        ListView folders = find(PhotoPickActivity.getFolderContainer(pick), ListView.class);
        // Folders are listed as the all-images entry followed by the others, and the test fixes
        // their order.
        assertEquals("所有图片 Screenshots Camera", ((TextView) folders.getChildAt(0).findViewById(R.id.foldName)).getText()
                + " " + ((TextView) folders.getChildAt(1).findViewById(R.id.foldName)).getText()
                + " " + ((TextView) folders.getChildAt(2).findViewById(R.id.foldName)).getText());
        // Index 2 is Camera, with images a and b; this folder's grid shows no camera cell, only 2
        // children.
        folders.performItemClick(folders.getChildAt(2), 2, 2);
        waitFor(() -> grid.getChildCount() == 2);
        // Checking child 1 (b) makes the done button read 1 of 6.
        click(grid.getChildAt(1).findViewById(R.id.check));
        assertTrue(withText(pick.getWindow().getDecorView(), "完成(1/6)") != null);

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Opening a from the grid starts the detail pager at 1 of 2; checking it there raises the
        // count to 2 and its done button returns the choice to the picker.
        PhotoPickDetailActivity detail = startNext(pick);
        assertTrue(withText(detail.getWindow().getDecorView(), "1/2") != null);
        click(find(detail.getWindow().getDecorView(), CheckBox.class));
        clickText(detail, "完成(2/6)");
        deliverResult(pick, detail);
        assertTrue(pick.isFinishing());
        ArrayList<PhotoItem> picked = (ArrayList<PhotoItem>) shadowOf(pick).getResultIntent().getSerializableExtra("data");
        assertEquals(2, picked.size());
        // The result holds file URIs in folder order, a then b, although b was checked first.
        assertEquals(PhotoItem.toFileUri(device.get(0)), picked.get(0).path);
        assertEquals(PhotoItem.toFileUri(device.get(1)), picked.get(1).path);

        deliverResult(main, pick);
        // Two uploaded photos plus the extra cell give 3 items, and the server then lists 2.
        waitFor(() -> gallery.getAdapter().getItemCount() == 3);
        Map<String, String> params = new HashMap<>();
        params.put("bId", "100001");
        assertEquals(2, ApiServiceHolder.getInstance().getService().getMyInfo(params).toBlocking().first().bean.galleryList.size());
    }

    @Test
    public void picksPastTheMaximumAreRefusedInTheGridAndInThePager() throws Exception {
        deviceWithImages();
        signIn("100001");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // The avatar entry allows a single pick, so the second check is refused.
        PhotoPickActivity pick = openGallery(account, account.findViewById(R.id.rl_my_avater));
        GridView grid = find(pick.getWindow().getDecorView(), GridView.class);
        CheckBox first = grid.getChildAt(1).findViewById(R.id.check);
        CheckBox second = grid.getChildAt(2).findViewById(R.id.check);
        click(first);
        click(second);
        assertFalse(second.isChecked());
        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
        assertEquals(1, PhotoPickActivity.getPickedList(pick).size());

        // Grid position 2 is the second image because position 0 is the camera cell, so the pager
        // shows 2 of 3.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        PhotoPickDetailActivity detail = startNext(pick);
        assertTrue(withText(detail.getWindow().getDecorView(), "2/3") != null);
        ShadowToast.reset();
        CheckBox check = find(detail.getWindow().getDecorView(), CheckBox.class);
        click(check);
        assertFalse(check.isChecked());
        assertEquals("最多只能选择1张", ShadowToast.getTextOfLatestToast());
        // The pager applies the same limit to its own picked list.
        assertEquals(1, PhotoPickDetailActivity.getPickedList(detail).size());
    }

    @Test
    public void theCameraCellTakesAPhotoThatIsCroppedToASquareFile() throws Exception {
        deviceWithImages();
        signIn("100001");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        PhotoPickActivity pick = openGallery(account, account.findViewById(R.id.rl_my_avater));
        GridView grid = find(pick.getWindow().getDecorView(), GridView.class);
        // Grid item 0 is the camera cell; the started camera screen's result is delivered and the
        // picker then finishes with that photo.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        deliverResult(pick, startNext(pick));
        assertTrue(pick.isFinishing());
        deliverResult(account, pick);

        Activity crop = startNext(account);
        clickText(crop, "完成");
        deliverResult(account, crop);
        String path = (String) account.findViewById(R.id.img_avatar).getTag();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are decoded, which is enough to show the cropped file exists and is
        // square.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        assertTrue(bounds.outWidth > 0);
        assertEquals(bounds.outWidth, bounds.outHeight);
    }

    @Test
    public void aGalleryPhotoOpensInTheViewerIsDeletedFromItAndFromTheMyTabAndATapCloses() throws Exception {
        signIn("100001");
        galleryOnServer(server, "100001", "p1.jpg", "p2.jpg", "p3.jpg");
        MainActivity main = openMyTab();
        RecyclerView gallery = main.findViewById(R.id.recyclerview_gallery);
        // Three photos plus the extra first cell give 4 children, so child 2 is the second photo
        // and the viewer opens at 2 of 3.
        waitFor(() -> gallery.getChildCount() == 4);
        click(gallery.getChildAt(2));
        PhotoScanActivity scan = startNext(main);
        assertTrue(withText(scan.findViewById(R.id.toolbar), "2/3") != null);

        scan.onOptionsItemSelected(new RoboMenuItem(R.id.menu_delete));
        // The delete item shows a confirmation dialog, which idle lets appear before it is tapped.
        idle();
        clickInDialog("确定");
        waitFor(() -> gallery.getAdapter().getItemCount() == 3);
        assertEquals(2, PhotoScanActivity.getPhotoList().size());
        // After deleting the second of three, the viewer stays on the next photo, now 2 of 2, and
        // the tab and server each drop to two photos.
        assertTrue(withText(scan.findViewById(R.id.toolbar), "2/2") != null);
        Map<String, String> params = new HashMap<>();
        params.put("bId", "100001");
        assertEquals(2, ApiServiceHolder.getInstance().getService().getMyInfo(params).toBlocking().first().bean.galleryList.size());

        PhotoView photo = find(scan.findViewById(R.id.viewPager), PhotoView.class);
        // The viewer closes on a single tap on the photo.
        photo.getOnPhotoTapListener().onPhotoTap(photo, 0.5f, 0.5f);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void deletingTheLastPhotoClosesTheViewer() throws Exception {
        signIn("100001");
        galleryOnServer(server, "100001", "p1.jpg");
        MainActivity main = openMyTab();
        RecyclerView gallery = main.findViewById(R.id.recyclerview_gallery);
        // One photo plus the extra cell; deleting it leaves nothing to show, so the viewer closes
        // and only the extra cell remains.
        waitFor(() -> gallery.getChildCount() == 2);
        click(gallery.getChildAt(1));
        PhotoScanActivity scan = startNext(main);
        scan.onOptionsItemSelected(new RoboMenuItem(R.id.menu_delete));
        idle();
        clickInDialog("确定");
        waitFor(scan::isFinishing);
        assertEquals(1, gallery.getAdapter().getItemCount());
    }
}
