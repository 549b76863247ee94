/*
 * A lazily created singleton around LruCache whose budget and entry sizes are both counted in
 * kilobytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded thumbnails kept in memory by key, using at most an eighth of the app's memory; the least
 * recently used go first.
 */
public class BitmapCache {

    private static BitmapCache instance;

    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        // Both values are in KB so they can be compared. For example, a 256 MB heap gives 262144
        // KB / 8 = 32768 KB, and a 1000x1000 ARGB_8888 bitmap (4,000,000 bytes) counts as 3906 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Integer division rounds down, so a bitmap under 1 KB counts as 0 toward the
                // budget.
                return value.getByteCount() / 1024;
            }
        };
    }

    /**
     * synchronized so two threads calling at once can't each build their own cache.
     */
    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * The bitmap kept under key, or null.
     */
    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
