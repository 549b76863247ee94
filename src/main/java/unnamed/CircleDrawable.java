/*
 * Draws a bitmap clipped to a circle by painting a circle with a shader that samples the bitmap.
 * Each bounds change recomputes the shader scale and the radius, which draw then uses; until the
 * first change the radius stays 0, so nothing is painted. Alpha and color filter go onto the same
 * paint, so they apply to the whole circle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {

    public static final String TAG = "CircleDrawable";

    protected final Paint paint;
    protected final BitmapShader shader;
    protected final int borderWidth;

    protected float radius;

    protected Bitmap bitmap;

    public CircleDrawable(Bitmap bitmap) {
        this(bitmap, 0);
    }

    /**
     * @param borderWidth Width of border (in pixels)
     */
    public CircleDrawable(Bitmap bitmap, int borderWidth) {
        this.borderWidth = borderWidth;
        this.bitmap = bitmap;

        // CLAMP repeats edge pixels wherever the scaled bitmap falls short of the circle.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateShaderMatrix();
        updateRadius();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawCircle(bounds.width() / 2f, bounds.height() / 2f, radius, paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    public void updateShaderMatrix() {
        Rect bounds = getBounds();
        if (bounds != null) {
            Matrix matrix = new Matrix();

            float scale;
            final float scaleX = bounds.width()/ (float) bitmap.getWidth();
            final float scaleY = bounds.height() / (float) bitmap.getHeight();
            // The larger factor makes the bitmap cover both sides, anchored at the top-left with
            // no translation: bounds 200x100 over a 100x100 bitmap give scaleX 2, scaleY 1 and
            // scale 2, a 200x200 image.
            scale = scaleX > scaleY ? scaleX : scaleY;

            matrix.postScale(scale, scale);

            shader.setLocalMatrix(matrix);
        }
    }

    public void updateRadius() {
        Rect bounds = getBounds();
        // Half the shorter side less the border, e.g. 100x80 bounds with border 4 give 36; the
        // ring left between circle and bounds stays unpainted.
        radius = bounds.width() < bounds.height() ?
                 (bounds.width() / 2f - borderWidth) : (bounds.height() / 2f - borderWidth);
    }
}
