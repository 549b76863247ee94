/*
 * Bridges Android's ValueAnimator update callback to an
 * AnimatorWrapper.AnimatorImpl.ImplUpdateListener. Each update calls onUpdate with no arguments,
 * so the ValueAnimator passed in is not forwarded.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Passes a ValueAnimator's update on to the wrapper's implementation listener.
 */
class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    final ValueAnimatorImpl host;
    final AnimatorWrapper.AnimatorImpl.ImplUpdateListener listener;

    AnimatorUpdateAdapter(ValueAnimatorImpl host, AnimatorWrapper.AnimatorImpl.ImplUpdateListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        listener.onUpdate();
    }
}
