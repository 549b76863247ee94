/*
 * Hands the base class a new EclairGestureDetector built from the given context and adds no
 * behaviour of its own.
 */
package unnamed;

import android.content.Context;

import uk.co.senab.photoview.gestures.EclairGestureDetector;

/**
 * Drag and fling that follow the active pointer when several touch the screen; no pinch.
 */
class EclairScaleDetector extends LegacyScaleDetector {

    EclairScaleDetector(Context context) {
        super(new EclairGestureDetector(context));
    }
}
