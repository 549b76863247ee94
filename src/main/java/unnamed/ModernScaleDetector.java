/*
 * Adds the platform ScaleGestureDetector on top of EclairScaleDetector. Every event goes to the
 * pinch detector first and then to the superclass, whose result is returned. isInProgress reports
 * only the pinch.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Multi-pointer drag and fling plus pinch zoom from the platform's ScaleGestureDetector.
 */
class ModernScaleDetector extends EclairScaleDetector {

    private final ScaleGestureDetector scaleGestureDetector;

    ModernScaleDetector(Context context) {
        super(context);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleDetectorListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleGestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean isInProgress() {
        return scaleGestureDetector.isInProgress();
    }
}
