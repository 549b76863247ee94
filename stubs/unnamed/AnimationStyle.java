// Stand-in for Effectstype of NiftyDialogEffects: dialog entry animations, under the name the tree
// gives it.
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * How a dialog's content view enters: fading in, or sliding down from above while fading in.
 */
public enum AnimationStyle {
    Fadein {
        @Override
        AnimatorSet createAnimator(View view) {
            AnimatorSet set = new AnimatorSet();
            set.play(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
            return set;
        }
    },
    Slidetop {
        @Override
        AnimatorSet createAnimator(View view) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(view, "translationY", -view.getResources()
                            .getDisplayMetrics().heightPixels / 4f, 0),
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1));
            return set;
        }
    };

    /** Length of every entry animation, in ms. */
    private static final long DURATION = 500;

    abstract AnimatorSet createAnimator(View view);

    /**
     * Plays this entry animation on view (the dialog's content).
     */
    public void start(View view) {
        AnimatorSet set = createAnimator(view);
        set.setDuration(DURATION);
        set.start();
    }
}
