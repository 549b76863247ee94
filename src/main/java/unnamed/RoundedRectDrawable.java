/*
 * Drawable that fills and strokes a rectangle whose four corners each have their own radius.
 * setBounds records the bounds and rebuilds a Path from them and the current radii. draw paints
 * that path twice with one shared Paint: a fill when fillColor is nonzero, then a stroke when
 * strokeWidth is positive. setBounds must run before draw, because draw uses the path it builds.
 * The radius setters only store values, so a new radius shows after the next setBounds, while
 * setStrokeWidth rebuilds the path itself.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

//圆角矩形
public class RoundedRectDrawable extends Drawable {
    /**
     * The last bounds passed to setBounds, before any stroke inset; setStrokeWidth replays them to
     * rebuild the path.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int strokeColor;
    private int strokeWidth = 0;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;

    private int fillColor;
    private final Paint paint;
    /**
     * When true, the path is inset by half the stroke width on each side, so the centred stroke
     * stays inside the bounds.
     */
    private final boolean strokeInside;

    private Path path;
    private int spareI;
    private int spareJ;
    private int spareK;
    private int spareL;

    public RoundedRectDrawable(int topLeftR, int topRightR, int bottomRightR, int bottomLeftR, boolean strokeInside, int fillColor) {
        topLeftRadius = topLeftR;
        topRightRadius = topRightR;
        bottomRightRadius = bottomRightR;
        bottomLeftRadius = bottomLeftR;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokeInside = strokeInside;
        this.fillColor = fillColor;
    }

    public RoundedRectDrawable(int radius, boolean strokeInside, int fillColor) {
        topLeftRadius = topRightRadius = bottomRightRadius = bottomLeftRadius = radius;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokeInside = strokeInside;
        this.fillColor = fillColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Rebuilds the path with the recorded bounds so the strokeInside inset matches the new
        // width.
        setBounds(left, top, right, bottom);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setCornerRadius(int radius) {
        // Only stored; the path keeps the old radii until setBounds runs again.
        topLeftRadius = topRightRadius = bottomRightRadius = bottomLeftRadius = radius;
    }

	public void setCornerRadii(int topLeftR, int topRightR, int bottomRightR, int bottomLeftR) {
        topLeftRadius = topLeftR;
        topRightRadius = topRightR;
        bottomRightRadius = bottomRightR;
        bottomLeftRadius = bottomLeftR;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        if (strokeInside) {
            // Only the parameters are shifted, and the fields keep the raw bounds. Integer
            // division rounds down: a width of 3 gives 1, so bounds 0,0,100,50 become 1,1,99,49.
            int halfStroke = strokeWidth / 2;
            left += halfStroke;
            top += halfStroke;
            right -= halfStroke;
            bottom -= halfStroke;
        }

        // Traced clockwise from the top edge. Each corner arc uses a square of side twice that
        // corner's radius in its corner and sweeps 90 degrees. The start angle is -90 at the top
        // right, 0 at the bottom right, 90 at the bottom left and 180 at the top left.
        path = new Path();
        path.moveTo(left + topLeftRadius, top);
        path.lineTo(right - topRightRadius, top);
        path.arcTo(new RectF(right - topRightRadius * 2, top, right, top + topRightRadius * 2), -90, 90);
        path.lineTo(right, bottom - bottomRightRadius);
        path.arcTo(new RectF(right - bottomRightRadius * 2, bottom - bottomRightRadius * 2, right, bottom), 0, 90);
        path.lineTo(left + bottomLeftRadius, bottom);
        path.arcTo(new RectF(left, bottom - bottomLeftRadius * 2, left + bottomLeftRadius * 2, bottom), 90, 90);
        path.lineTo(left, top + topLeftRadius);
        path.arcTo(new RectF(left, top, left + topLeftRadius * 2, top + topLeftRadius * 2), 180, 90);
        path.close();
    }

    public void draw(Canvas canvas) {
        // A colour of 0 is fully transparent, so the fill pass is skipped for it.
        if (fillColor != 0) {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }

        if (strokeWidth > 0) {
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            // Miter joins keep the stroke's corners sharp where straight edges meet a zero radius.
            paint.setStrokeJoin(Paint.Join.MITER);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, paint);    
        }
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter cf) {
    }

    public int getOpacity() {
        // Always reported as translucent, since pixels outside the rounded path are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
