/*
 * Checks the external storage state; only MEDIA_MOUNTED, meaning mounted with read and write
 * access, returns true.
 */
package unnamed;

import android.os.Environment;

/**
 * Whether photos and voice files can be written.
 */
public class StorageUtil {

	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
