/*
 * Adapts one android.animation.ValueAnimator, created in the constructor, to the
 * AnimatorWrapper.AnimatorImpl contract, with every method a one-line forward. The kind of values
 * set decides which getter works: setIntValues pairs with getAnimatedIntValue, setFloatValues with
 * getAnimatedFloatValue. Each add call registers one more adapter on the platform animator, so
 * adding the same listener twice delivers its callbacks twice.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * Backs AnimatorImpl with a platform ValueAnimator; listeners are wrapped so they receive this
 * wrapper, not the ValueAnimator.
 */
class ValueAnimatorImpl extends AnimatorWrapper.AnimatorImpl{
    final ValueAnimator animator;
    ValueAnimatorImpl(){
        animator= new ValueAnimator();
    }
    @Override
    public void start() {
        this.animator.start();
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.animator.setInterpolator(interpolator);
    }

    @Override
    public void addUpdateListener(ImplUpdateListener updateListener) {
        // The adapter holds this object and the listener, so each frame update from the platform
        // animator reaches the listener with this implementation attached.
        this.animator.addUpdateListener(new AnimatorUpdateAdapter(this,updateListener));
    }

    @Override
    public void addStateListener(ImplStateListener stateListener) {
        this.animator.addListener(new AnimatorCallbackAdapter(this,stateListener));
    }

    @Override
    public void setIntValues(int firstValue, int secondValue) {
        this.animator.setIntValues(firstValue,secondValue);
    }

    /**
     * The Integer cast holds only after setIntValues; with float values it throws
     * ClassCastException.
     */
    @Override
    public int getAnimatedIntValue() {
        return (Integer)this.animator.getAnimatedValue();
    }

    @Override
    public void setFloatValues(float firstValue, float secondValue) {
        this.animator.setFloatValues(firstValue,secondValue);
    }

    /**
     * The Float cast holds only after setFloatValues; with int values it throws
     * ClassCastException.
     */
    @Override
    public float getAnimatedFloatValue() {
        return (Float)this.animator.getAnimatedValue();
    }

    /**
     * Duration in milliseconds; the int widens to the long ValueAnimator.setDuration takes, and a
     * negative value makes it throw IllegalArgumentException.
     */
    @Override
    public void setDuration(int duration) {
        this.animator.setDuration(duration);
    }

    /**
     * cancel stops at the current value, while end jumps to the final one; the platform animator
     * reports a cancel of a running animation to its listeners as cancel and then end.
     */
    @Override
    public void cancel() {
        this.animator.cancel();
    }

    @Override
    public float getAnimatedFraction(){
        return this.animator.getAnimatedFraction();
    }

    @Override
    public void end(){
        this.animator.end();
    }

    @Override
    public long getDuration() {
        return this.animator.getDuration();
    }
}
