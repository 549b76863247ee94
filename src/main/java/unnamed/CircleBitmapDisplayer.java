/*
 * Shows a loaded bitmap as a circle: display wraps it in a CircleDrawable inset by a fixed border
 * width and sets it on the target, accepting only view-backed targets.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Displays image as a round bitmap with a border width.
 *
 * @see CircleDrawable
 */
public class CircleBitmapDisplayer implements BitmapDisplayer {

    /**
     * Pixels taken off the circle's radius; the no-argument constructor passes 0, giving a circle
     * that touches the shorter side.
     */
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

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new CircleDrawable(bitmap, borderWidth));
    }
}
