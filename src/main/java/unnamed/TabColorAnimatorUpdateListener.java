package unnamed;

import android.support.design.widget.TabLayout;

/**
 * Drives two value pairs from a single animation, so both pairs move in step.
 */
public class TabColorAnimatorUpdateListener implements AnimatorWrapper.UpdateListener {
    final TabLayout.c tab;
    final int startColor;
    final int endColor;
    final int secondStartColor;
    final int secondEndColor;

    public TabColorAnimatorUpdateListener(TabLayout.c tab, int startColor, int endColor, int secondStartColor, int secondEndColor) {
        this.tab = tab;
        this.startColor = startColor;
        this.endColor = endColor;
        this.secondStartColor = secondStartColor;
        this.secondEndColor = secondEndColor;
    }

    /**
     * Both lerp calls read the same fraction within one update, so neither pair can lag the other.
     */
    @Override
    public void onAnimationUpdate(AnimatorWrapper animation) {
        // Interpolate both value pairs by the current animation progress
        float fraction = animation.getAnimatedFraction();
        TabLayout.c.a(this.tab, AnimationMath.lerp(startColor, endColor, fraction), AnimationMath.lerp(secondStartColor, secondEndColor, fraction));
    }

}
