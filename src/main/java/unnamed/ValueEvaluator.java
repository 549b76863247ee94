/*
 * Computes in-between values for animations.
 */
package unnamed;

/**
 * Linear interpolation between two values by an animation fraction.
 */
class ValueEvaluator {

    /**
     * start at fraction 0, end at 1; for example 0 to 200 at 0.5 gives 100.
     */
    static int lerpInt(int start, int end, float fraction) {
        // The cast truncates toward zero: 0 to 5 at 0.5 gives 2.5, stored as 2.
        return (int) (start + (end - start) * fraction);
    }

    /**
     * Example: 10 to 20 at 0.25 gives 12.5; fractions outside 0 to 1 extrapolate past the ends.
     */
    static float lerpFloat(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
