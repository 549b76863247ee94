/*
 * Holds a target offset for a view relative to where layout last placed it, so the shift survives
 * each relayout. The owner must call onViewLayout after the view is laid out; the setters may be
 * called at any time and apply at once. Offsets move the view's bounds directly through
 * offsetTopAndBottom and offsetLeftAndRight, not through translation.
 */
package unnamed;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewParent;

/**
 * Keeps a view at a target offset from its last laid-out position, reapplying the offset after
 * every layout.
 */
public class ViewOffsetKeeper {
    /**
     * leftOffset and topOffset hold the view's left and top right after the last layout; the
     * target fields hold the requested shift from them, 0 until set.
     */
    private int leftOffset;
    private int targetLeftOffset;
    private int targetTopOffset;
    private int topOffset;
    private final View view;

    public ViewOffsetKeeper(View view) {
        this.view = view;
    }

    /**
     * Call after each layout pass: records the new base position, then reapplies the targets.
     */
    public void onViewLayout() {
        this.topOffset = this.view.getTop();
        this.leftOffset = this.view.getLeft();
        applyOffsets();
    }

    private void applyOffsets() {
        // Moves by target minus current shift; e.g. base top 100, current top 110, target 25 gives
        // +15.
        int topDiff = this.targetTopOffset - (this.view.getTop() - this.topOffset);
        ViewCompat.offsetTopAndBottom(this.view, topDiff);
        // Same rule horizontally: the move is the target minus how far the view already sits from
        // its base.
        ViewCompat.offsetLeftAndRight(this.view, this.targetLeftOffset - (this.view.getLeft() - this.leftOffset));
        // Below API 23 the view and its parent are forced to redraw after their bounds change.
        if (Build.VERSION.SDK_INT < 23) {
            forceRedraw(this.view);
            ViewParent parent = this.view.getParent();
            if (parent instanceof View) {
                forceRedraw((View) parent);
            }
        }
    }

    // Nudges the translation Z back and forth so older platforms invalidate the view.
    private static void forceRedraw(View view) {
        float currentZ = ViewCompat.getTranslationZ(view);
        ViewCompat.setTranslationZ(view, 1.0f + currentZ);
        ViewCompat.setTranslationZ(view, currentZ);
    }

    /**
     * Returns false and leaves the view untouched when the offset is unchanged.
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (this.targetTopOffset == offset) {
            return false;
        }
        this.targetTopOffset = offset;
        applyOffsets();
        return true;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (this.targetLeftOffset == offset) {
            return false;
        }
        this.targetLeftOffset = offset;
        applyOffsets();
        return true;
    }

    /**
     * Returns the requested offset, not a measurement of the view's current distance from its
     * base.
     */
    public int getTopAndBottomOffset() {
        return this.targetTopOffset;
    }

    public int getLeftAndRightOffset() {
        return this.targetLeftOffset;
    }
}
