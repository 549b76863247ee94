/*
 * Contract for an image view with controllable zoom. It can turn zooming on or off, read and set
 * the minimum, middle and maximum scales, zoom to a scale around a focal point, and report the
 * current scale and displayed rectangle. It also registers PhotoViewAttacher's matrix-change and
 * tap listeners, plus a long-click listener.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public interface ZoomableView {
    void setOnLongClickListener(View.OnLongClickListener l);

    boolean isZoomable();

    void setZoomable(boolean zoomable);

    void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener listener);

    void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener);

    void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener);

    void setScaleType(ImageView.ScaleType scaleType);

    void setAllowParentInterceptOnEdge(boolean allowParentIntercept);

    ImageView.ScaleType getScaleType();

    void setMinScale(float minScale);

    void setMaxScale(float maxScale);


    void zoomTo(float scale, float focalX, float focalY);

    void setMidScale(float midScale);

    RectF getDisplayRect();

    float getMaxScale();

    float getMidScale();

    float getMinScale();

    float getScale();
}
