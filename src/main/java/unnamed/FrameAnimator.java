/*
 * Runs a value animation by polling on the main thread. start records the clock and posts a tick
 * every 10 ms through FrameTickRunnable. Each tick turns elapsed time into a fraction, passes it
 * through the interpolator and notifies the update listener. The state listener gets onStart, then
 * either onEnd (when the duration passes or end() is called) or onCancel. Int and float ranges are
 * read back at the current fraction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

class FrameAnimator extends AnimatorWrapper.AnimatorImpl {
    private static final int DEFAULT_FRAME_DELAY = 10;
    private static final int DEFAULT_DURATION = 200;

    /**
     * One handler on the main looper is shared by every instance, so ticks and the updates they
     * fire run on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final int[] intValues = new int[2];
    private final float[] floatValues = new float[2];
    private final Runnable frameRunnable = new FrameTickRunnable(this);

    private Interpolator interpolator;
    private ImplStateListener startListener;
    private ImplUpdateListener updateListener;
    private long startTime;
    private float fraction;
    private int duration = DEFAULT_DURATION;
    private boolean running;

    @Override
    public void start() {
        // Calling start while running does nothing and does not restart the clock.
        if (!running) {
            // Because a null interpolator is replaced here, doFrame's linear fallback applies only
            // if setInterpolator(null) is called mid-run.
            if (interpolator == null) {
                interpolator = new AccelerateDecelerateInterpolator();
            }

            startTime = SystemClock.uptimeMillis();
            running = true;

            if (startListener != null) {
                startListener.onStart();
            }

            handler.postDelayed(frameRunnable, DEFAULT_FRAME_DELAY);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Only one state listener is kept; adding another replaces the first.
     */
    @Override
    public void addStateListener(ImplStateListener listener) {
        this.startListener = listener;
    }

    @Override
    public void addUpdateListener(ImplUpdateListener listener) {
        this.updateListener = listener;
    }

    @Override
    public void setIntValues(int a, int b) {
        intValues[0] = a;
        intValues[1] = b;
    }

    @Override
    public int getAnimatedIntValue() {
        return ValueEvaluator.lerpInt(intValues[0], intValues[1], getAnimatedFraction());
    }

    @Override
    public void setFloatValues(float a, float b) {
        floatValues[0] = a;
        floatValues[1] = b;
    }

    @Override
    public float getAnimatedFloatValue() {
        return ValueEvaluator.lerpFloat(floatValues[0], floatValues[1], getAnimatedFraction());
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void cancel() {
        // Unlike end, cancel leaves fraction where it was and fires onCancel even if nothing was
        // running.
        running = false;
        handler.removeCallbacks(frameRunnable);

        if (startListener != null) {
            startListener.onCancel();
        }
    }

    @Override
    public float getAnimatedFraction() {
        return fraction;
    }

    @Override
    public void end() {
        if (running) {
            running = false;
            handler.removeCallbacks(frameRunnable);
            // Setting fraction to 1 before the last update lets listeners read the end values of
            // both ranges.
            fraction = 1.0f;

            if (updateListener != null) {
                updateListener.onUpdate();
            }

            if (startListener != null) {
                startListener.onEnd();
            }
        }
    }

    @Override
    public long getDuration() {
        return duration;
    }

    final void doFrame() {
        if (running) {
            // Example: with duration 200 and 50 ms elapsed, linearFraction is 0.25. A late final
            // tick can push it above 1. Expects a positive duration.
            float linearFraction = (float) (SystemClock.uptimeMillis() - startTime) / duration;
            fraction = interpolator != null ? interpolator.getInterpolation(linearFraction) : linearFraction;

            if (updateListener != null) {
                updateListener.onUpdate();
            }

            // Reads the clock again, so this check can see a slightly later time than the fraction
            // above.
            if (SystemClock.uptimeMillis() >= (startTime + duration)) {
                running = false;

                if (startListener != null) {
                    startListener.onEnd();
                }
            }
        }

        // Posting the next tick only while running is what lets cancel, end or the finish branch
        // stop the loop.
        if (running) {
            handler.postDelayed(frameRunnable, DEFAULT_FRAME_DELAY);
        }
    }
}
