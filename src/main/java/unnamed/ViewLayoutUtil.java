/*
 * Sets a view's layout height from its width after the first layout in which the width is known,
 * using a global layout listener that removes itself once it has acted.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Sizes a view from its own width once it is laid out.
 */
public class ViewLayoutUtil {

    /**
     * Height = a quarter of the width (a row of four square cells).
     */
    public static void quarterHeightOnLayout(View view) {
        heightFromWidth(view, 4);
    }

    /**
     * Height = width.
     */
    public static void squareOnLayout(View view) {
        heightFromWidth(view, 1);
    }

    private static void heightFromWidth(final View view, final int divisor) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = view.getWidth();
                // A width of 0 keeps the listener registered, so a later layout pass retries.
                if (width <= 0)
                    return;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Integer division: width 1080 with divisor 4 gives 270. An equal height is
                // skipped, avoiding a setLayoutParams call that would request another layout.
                if (params != null && params.height != width / divisor) {
                    params.height = width / divisor;
                    view.setLayoutParams(params);
                }
            }
        });
    }
}
