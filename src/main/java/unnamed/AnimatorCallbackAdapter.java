/*
 * Passes an Android Animator's start, end and cancel events to an ImplStateListener callback. The
 * animator argument is ignored, and repeat events keep the empty defaults of
 * AnimatorListenerAdapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    final AnimatorWrapper.AnimatorImpl.ImplStateListener callback;
    final ValueAnimatorImpl host;

    AnimatorCallbackAdapter(ValueAnimatorImpl host, AnimatorWrapper.AnimatorImpl.ImplStateListener callback) {
        this.host = host;
        this.callback = callback;
    }

    public void onAnimationStart(Animator animation) {
        this.callback.onStart();
    }

    public void onAnimationEnd(Animator animation) {
        this.callback.onEnd();
    }

    public void onAnimationCancel(Animator animation) {
        this.callback.onCancel();
    }
}
