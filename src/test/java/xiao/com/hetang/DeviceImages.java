package xiao.com.hetang;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The device's media store under Robolectric (which has none): an images table the app queries
 * through MediaStore.Images.Media.EXTERNAL_CONTENT_URI, filled by {@link #add}.
 */
public class DeviceImages extends ContentProvider {
    private SQLiteDatabase db;

    /** Mounts the shared storage and registers an empty store for the "media" authority. */
    public static void install() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registering under MediaStore.AUTHORITY routes the app's media queries here. It must run
        // before the app queries, or the table will not exist.
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
    }

    /** Writes a solid square JPEG named name into folder and adds it to the store; returns its path. */
    public static String add(String folder, String name, int color) throws Exception {
        // Files go under the app's cache directory in DCIM/folder. mkdirs does nothing if the
        // folder is already there.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/" + folder);
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        // A 200 by 200 bitmap filled with one color, saved as a JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        // System.nanoTime never decreases within one run, so an image added later sorts after an
        // earlier one by date_added.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.nanoTime());
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database that lives only as long as this provider
        // instance. Its column names are those of DATA, BUCKET_DISPLAY_NAME and DATE_ADDED.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT,"
                + " date_added INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The uri is ignored, and projection, selection and order go straight into SQL, so a
        // column outside the four in the table makes the query fail.
        return db.query("images", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the uri; db.insert gives -1 when the insert fails.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
