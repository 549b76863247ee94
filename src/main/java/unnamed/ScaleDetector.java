package unnamed;

import android.view.MotionEvent;

/**
 * Pinch-zoom detection that works the same across API levels.
 */
public interface ScaleDetector {

    boolean onTouchEvent(MotionEvent ev);

    boolean isInProgress();

    void setScaleListener(ScaleListener listener);

}
