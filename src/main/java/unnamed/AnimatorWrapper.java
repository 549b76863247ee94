/*
 * Exposes a fixed animator API over an AnimatorImpl chosen at construction, forwarding every
 * public call to that impl. The constructor is package-private, so only code in this package
 * creates wrappers. Caller-facing listeners receive the AnimatorWrapper, but the Impl-level
 * listeners take no arguments. Registration therefore wraps each caller listener in an adapter
 * built with this wrapper. Values are set as a from/to pair and read back while running as the
 * animated int, float or fraction.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * 动画包装类
 *
 */
public class AnimatorWrapper {
    /**
     * Set once in the constructor; all state and timing live in the impl, not in the wrapper.
     */
    private final AnimatorImpl impl;
    AnimatorWrapper(final AnimatorImpl impl) {
        this.impl = impl;
    }


    public void start() {
        impl.start();
    }

    public boolean isRunning() {
        return impl.isRunning();
    }

    public void setInterpolator(final Interpolator interpolator) {
        impl.setInterpolator(interpolator);
    }

    /**
     * A non-null listener is wrapped together with this wrapper, so its onUpdate receives the
     * wrapper; null is forwarded to the impl unwrapped.
     */
    public void addUpdateListener(final AnimatorUpdateListener listener) {
        if (listener != null) {
            impl.addUpdateListener(new WrapperUpdateListenerAdapter(this, listener));
        } else {
            impl.addUpdateListener(null);
        }
    }

    /**
     * Same rule as for update listeners: a non-null listener becomes an adapter carrying this
     * wrapper, and null goes through as is.
     */
    public void addStateListener(final AnimatorStateListener listener) {
        if (listener != null) {
            impl.addStateListener(new WrapperStateListenerAdapter(this, listener));
        } else {
            impl.addStateListener(null);
        }
    }

    public void setIntValues(final int from, final int to) {
        impl.setIntValues(from, to);
    }

    public int getAnimatedIntValue() {
        return impl.getAnimatedIntValue();
    }

    public void setFloatValues(final float from, final float to) {
        impl.setFloatValues(from, to);
    }

    public float getAnimatedFloatValue() {
        return impl.getAnimatedFloatValue();
    }

    /**
     * The duration is set as an int and read back as a long.
     */
    public void setDuration(final int duration) {
        impl.setDuration(duration);
    }

    public void cancel() {
        impl.cancel();
    }

    public float getAnimatedFraction() {
        return impl.getAnimatedFraction();
    }

    public void end() {
        impl.end();
    }

    public long getDuration() {
        return impl.getDuration();
    }

    /**
     * Lets a type hand out its AnimatorWrapper without exposing the impl behind it.
     */
    interface AnimatorProvider {

        AnimatorWrapper getAnimator();
    }

    public interface AnimatorUpdateListener {

        void onUpdate(final AnimatorWrapper animator);
    }

    public interface AnimatorStateListener {

        void onStart(final AnimatorWrapper animator);

        void onEnd(final AnimatorWrapper animator);

        void onCancel(final AnimatorWrapper animator);
    }

    // ***********************************Subclass******************************************
    static class AnimatorStateAdapter implements AnimatorStateListener {
        /**
         * Every callback here is empty, so a subclass overrides only the state events it needs.
         */
        @Override
        public void onCancel(final AnimatorWrapper animator) {
        }

        @Override
        public void onStart(final AnimatorWrapper animator) {
        }

        @Override
        public void onEnd(final AnimatorWrapper animator) {
        }
    }
    /**
     * Backend contract that each wrapper method forwards to one-for-one; its listener types carry
     * no arguments, which is why the wrapper adapts caller listeners.
     */
    static abstract class AnimatorImpl {
        abstract void start();

        abstract boolean isRunning();

        abstract void setInterpolator(final Interpolator interpolator);

        abstract void addUpdateListener(final ImplUpdateListener listener);

        abstract void addStateListener(final ImplStateListener listener);

        abstract void setIntValues(final int from, final int to);

        abstract int getAnimatedIntValue();

        abstract void setFloatValues(final float v1, final float v2);

        abstract float getAnimatedFloatValue();

        abstract void setDuration(final int duration);

        abstract void cancel();

        abstract float getAnimatedFraction();

        abstract void end();

        abstract long getDuration();

        abstract interface ImplUpdateListener {
            void onUpdate();
        }

        abstract interface ImplStateListener {
            void onStart();

            void onEnd();

            void onCancel();
        }
    }
}
