/*
 * Maps a child view's rectangle into the coordinate space of an ancestor ViewGroup. A strategy
 * object is picked once in the static initializer from the API level and then used by every
 * applyOffset call; computeDescendantRect is the public entry, building the rect from the child's
 * size before offsetting it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Converts a child's bounds into an ancestor's coordinates.
 */
public class ViewGroupUtils {
    /**
     * Assigned once in the static block and not changed afterwards.
     */
    private static ViewOffsetStrategy strategy;

    static {
        if (Build.VERSION.SDK_INT >= 11) {
            strategy = new ViewGroupUtilsApi11();
        } else {
            strategy = new ViewGroupUtilsBase();
        }
    }

    /**
     * Package-private constructor; every member is static.
     */
    ViewGroupUtils() {
    }

    static void applyOffset(ViewGroup parent, View child, Rect rect) {
        strategy.offsetRect(parent, child, rect);
    }

    /**
     * rect is overwritten with the child's own size at the origin, then offset in place into
     * coordinatorLayout's coordinates.
     */
    public static void computeDescendantRect(ViewGroup coordinatorLayout, View child, Rect rect) {
        rect.set(0, 0, child.getWidth(), child.getHeight());
        applyOffset(coordinatorLayout, child, rect);
    }

    interface ViewOffsetStrategy {
        void offsetRect(ViewGroup viewGroup, View view, Rect rect);
    }

    /**
     * Used from API 11 upward; delegates to ViewGroup.offsetDescendantRectToMyCoords.
     */
    static class ViewGroupUtilsApi11 implements ViewOffsetStrategy {
        private ViewGroupUtilsApi11() {
        }

        @Override
        public void offsetRect(ViewGroup viewGroup, View view, Rect rect) {
            // offsetDescendantRectToMyCoords requires view to be a descendant of viewGroup, and
            // the platform throws IllegalArgumentException otherwise.
            viewGroup.offsetDescendantRectToMyCoords(view, rect);
        }
    }

    /**
     * Used below API 11; relies on the platform ViewGroup method.
     */
    static class ViewGroupUtilsBase implements ViewOffsetStrategy {

        private ViewGroupUtilsBase() {
        }

        @Override
        public void offsetRect(ViewGroup viewGroup, View view, Rect rect) {
            viewGroup.offsetDescendantRectToMyCoords(view, rect);
        }
    }
}
