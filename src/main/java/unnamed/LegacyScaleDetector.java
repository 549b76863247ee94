/*
 * Adapts CupcakeGestureDetector from the photo view library to the ScaleDetector interface. Touch
 * events go straight to the wrapped detector. setScaleListener installs one OnGestureListener that
 * forwards drag, fling and scale callbacks to whatever scaleListener holds.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import uk.co.senab.photoview.gestures.CupcakeGestureDetector;
import uk.co.senab.photoview.gestures.GestureDetector;
import uk.co.senab.photoview.gestures.OnGestureListener;

/**
 * Drag and fling of one pointer, detected by the photo view library; no pinch.
 */
class LegacyScaleDetector implements ScaleDetector {

    /**
     * Read on every callback rather than captured, so replacing this field changes where later
     * gestures go. It is null until setScaleListener runs.
     */
    ScaleListener scaleListener;
    private final GestureDetector detector;

    LegacyScaleDetector(Context context) {
        this(new CupcakeGestureDetector(context));
    }

    /**
     * Takes any GestureDetector, so a detector other than the cupcake one can be wrapped.
     */
    LegacyScaleDetector(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return detector.onTouchEvent(ev);
    }

    @Override
    public boolean isInProgress() {
        return detector.isScaling();
    }

    @Override
    public void setScaleListener(ScaleListener listener) {
        scaleListener = listener;
        detector.setOnGestureListener(new OnGestureListener() {
            @Override
            public void onDrag(float dx, float dy) {
                scaleListener.onDrag(dx, dy);
            }

            @Override
            public void onFling(float startX, float startY, float velocityX, float velocityY) {
                scaleListener.onFling(startX, startY, velocityX, velocityY);
            }

            @Override
            public void onScale(float scaleFactor, float focusX, float focusY) {
                scaleListener.onScale(scaleFactor, focusX, focusY);
            }
        });
    }
}
