package unnamed;

/**
 * Receives drag, fling and pinch results in view coordinates.
 */
public interface ScaleListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX, float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);

}
