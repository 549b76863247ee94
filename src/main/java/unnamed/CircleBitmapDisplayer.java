package unnamed;

import android.graphics.Bitmap;

/**
 * Displays image as a round bitmap with a border width.
 *
 * @see CircleDrawable
 */
public class CircleBitmapDisplayer implements bqv {

    protected final int borderWidth;

    public CircleBitmapDisplayer() {
        this(0);
    }

    /**
     * @param borderWidth Width of border of round bitmap
     */
    public CircleBitmapDisplayer(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    /**
     * Only the ImageAware subtype checked below is accepted, and any other throws. The bitmap is
     * drawn inside a circle shrunk by borderWidth.
     */
    @Override
    public void a(Bitmap bitmap, brc imageAware, bql loadedFrom) {
        if (!(imageAware instanceof brd)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.a(new CircleDrawable(bitmap, borderWidth));
    }
}
