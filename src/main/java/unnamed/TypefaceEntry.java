package unnamed;

import android.graphics.Typeface;

/**
 * Reference-counted typeface held by TextBitmapRenderer.
 */
class TypefaceEntry {

    Typeface typeface = null;
    /**
     * Raised by retain and lowered by release. The entry is removed at 0.
     */
    int refCount = 0;

}
