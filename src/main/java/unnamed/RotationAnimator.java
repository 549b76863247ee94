/*
 * Animates the view's rotation property from one angle to another with a new ObjectAnimator,
 * starting at once on each call.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Turns a view about its centre.
 */
public class RotationAnimator {

    /**
     * Rotates view from one angle to another (degrees) over duration ms; it keeps the end angle.
     */
    public static void rotate(View view, float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(duration);
        animator.start();
    }
}
