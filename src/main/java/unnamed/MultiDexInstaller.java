/*
 * Wraps MultiDex.install, which must run before any class kept in a secondary dex file is loaded.
 */
package unnamed;

import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * Installs the secondary dex files (support multidex) before the application starts.
 */
public class MultiDexInstaller {

    public static void install(Context context) {
        MultiDex.install(context);
    }
}
