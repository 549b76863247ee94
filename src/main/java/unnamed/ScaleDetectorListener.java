package unnamed;

import android.view.ScaleGestureDetector;

/**
 * Feeds ScaleGestureDetector callbacks to the owner's ScaleListener, and drops scale factors that
 * are not finite.
 */
class ScaleDetectorListener implements ScaleGestureDetector.OnScaleGestureListener {
    final ModernScaleDetector owner;

    ScaleDetectorListener(ModernScaleDetector owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        boolean accept = true;
        // Returning false keeps the detector accumulating from the last accepted factor instead of
        // consuming this one.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
            accept = false;
        else
            owner.scaleListener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
        return accept;
    }

    /**
     * Returning true lets every gesture proceed.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
