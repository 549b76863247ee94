package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Renders text into a shared ARGB bitmap and returns its pixels. All render state is static and
 * shared by every caller.
 */
public class TextBitmapRenderer {
    private static final String TAG = TextBitmapRenderer.class.getSimpleName();

    /**
     * Reused across calls. Only renderText writes these, and it holds the class lock while doing
     * so.
     */
    public static Paint paint = null;
    public static int bitmapWidth = 0;
    public static int bitmapHeight = 0;
    public static boolean sizeChanged = false;
    public static Bitmap bitmap = null;
    public static Canvas canvas = null;
    public static int[] pixels = null;

    public static SparseArray<TypefaceEntry> typefaces = null;

    /**
     * Drops one reference to assetId's typeface and removes the entry at zero. An unknown assetId
     * changes nothing.
     */
    public static synchronized void release(int assetId) {
        TypefaceEntry entry = typefaces == null ? null : typefaces.get(assetId);
        if (entry != null) {
            entry.refCount--;

            if (entry.refCount == 0) {
                typefaces.remove(assetId);
            }
        }
    }

    /**
     * Ignores assetId 0 and a null typeface. The first retain stores the typeface with count 1;
     * later retains only raise the count and keep the first typeface.
     */
    public static synchronized void retain(int assetId, Typeface typeface) {
        if (assetId != 0 && typeface != null) {
            if (typefaces == null) {
                typefaces = new SparseArray<TypefaceEntry>();
            }

            TypefaceEntry entry = typefaces.get(assetId);
            if (entry == null) {
                entry = new TypefaceEntry();
                entry.typeface = typeface;
                entry.refCount++;

                typefaces.put(assetId, entry);
            } else {
                entry.refCount++;
            }
        }
    }

    /**
     * A backslash in text splits it into lines, each centred. textBounds receives text width, text
     * height, bitmap width and bitmap height. The returned array is the shared buffer, overwritten
     * by the next call.
     */
    public static synchronized int[] renderText(String text, int textSize, int assetId, int[] textBounds, int textColor, int outlineColor, int bgColor, int outlineWidth) {
        if (paint == null) {
            paint = new Paint();
        } else {
            // Reset on every call so style, colour and stroke from the last call don't carry over.
            paint.reset();
        }
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);

        // Without a retained entry the default typeface is used.
        if (assetId != 0 && typefaces != null) {
            TypefaceEntry entry = typefaces.get(assetId);
            if (entry != null) {
                paint.setTypeface(entry.typeface);
            }
        }

        paint.setTextSize(textSize);

        Paint.FontMetrics fm;
        int i = text.indexOf('\\', 0);
        if (i != -1) {
            int length = text.length();
            int start = i;
            i++;
            i = text.indexOf('\\', i);
            // One backslash already means two lines, and each further backslash adds one.
            // "ab\cd\ef" gives n = 3.
            int n = 2;

            int w = (int) paint.measureText(text.substring(0, start));

            while (i > 0) {
                int len = (int) paint.measureText(text.substring(start + 1, i));
                if (len > w) {
                    w = len;
                }
                start = i;
                i = text.indexOf('\\', start + 1);
                n++;
            }
            // A trailing backslash adds a line of height but nothing to measure.
            if (start + 1 != length) {
                int len = (int) paint.measureText(text.substring(start + 1, length));
                if (len > w) {
                    w = len;
                }
            }

            fm = paint.getFontMetrics();
            // ascent is negative, so this is the full line height. Ascent -30 with descent 8 gives
            // 38.
            int h = (int) Math.ceil(fm.descent - fm.ascent);
            int lineHeight = h;
            h *= n;

            textBounds[0] = w;
            textBounds[1] = h;

            // Rounds each side up to a power of two: w 100 gives 128, h 37 gives 64.
            int bmW = (int) Math.pow(2.0D, (int) Math.ceil(Math.log(w) / Math.log(2.0D)));
            int bmH = (int) Math.pow(2.0D, (int) Math.ceil(Math.log(h) / Math.log(2.0D)));

            // The bitmap only grows, so textBounds[2] and [3] can exceed the rounded size of this
            // text.
            if (bitmapWidth < bmW || bitmapHeight < bmH) {
                sizeChanged = true;
                bitmapWidth = bmW;
                bitmapHeight = bmH;
            }

            textBounds[2] = bitmapWidth;
            textBounds[3] = bitmapHeight;

            // A new bitmap is made only after growth. Otherwise the old one is cleared of the
            // previous text.
            if (sizeChanged) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

                if (canvas == null) {
                    canvas = new Canvas();
                }
                canvas.setBitmap(bitmap);
            } else {
                bitmap.eraseColor(0);
            }

            // A fully transparent background is drawn as white at alpha 1 rather than left clear.
            if ((0xFF000000 & bgColor) == 0x00000000) {
                canvas.drawColor(0x01FFFFFF);
            } else {
                canvas.drawColor(bgColor);
            }

            start = 0;
            n = 0;
            int width;

            i = text.indexOf('\\', start);
            while (i > 0) {
                String substring = text.substring(start, i);
                width = (int) paint.measureText(substring);

                start = i + 1;
                i = text.indexOf('\\', start);

                //绘制描边
                if (outlineWidth != 0) {
                    paint.setStrokeWidth(outlineWidth);
                    paint.setStrokeCap(Paint.Cap.ROUND);

                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(outlineColor);
                    // The outline is drawn before the fill so the fill covers the stroke's inner
                    // half. Line n's baseline is -ascent + n * lineHeight, e.g. 30 + 38 = 68 for
                    // the second line.
                    canvas.drawText(substring, (textBounds[0] - width) / 2, -fm.ascent + n * lineHeight, paint);
                }

                //填充文字
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(textColor);
                // (textBounds[0] - width) / 2 centres the line within the widest one. Integer
                // division rounds down.
                canvas.drawText(substring, (textBounds[0] - width) / 2, -fm.ascent + n * lineHeight, paint);

                n++;
            }
            if (start != length) {
                String lastLine = text.substring(start, length);
                width = (int) paint.measureText(lastLine);
                //绘制描边
                if (outlineWidth != 0) {
                    paint.setStrokeWidth(outlineWidth);
                    paint.setStrokeCap(Paint.Cap.ROUND);

                    paint.setStrokeJoin(Paint.Join.ROUND);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(outlineColor);
                    canvas.drawText(lastLine, (textBounds[0] - width) / 2, -fm.ascent + n * lineHeight, paint);
                }

                //填充文字
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(textColor);
                canvas.drawText(lastLine, (textBounds[0] - width) / 2, -fm.ascent + n * lineHeight, paint);
            }
        } else {
            fm = paint.getFontMetrics();
            int w = (int) paint.measureText(text);
            int h = (int) Math.ceil(fm.descent - fm.ascent);
            textBounds[0] = w;
            textBounds[1] = h;

            int bmW = (int) Math.pow(2.0D, (int) Math.ceil(Math.log(w) / Math.log(2.0D)));
            int bmH = (int) Math.pow(2.0D, (int) Math.ceil(Math.log(h) / Math.log(2.0D)));

            if (bitmapWidth < bmW || bitmapHeight < bmH) {
                sizeChanged = true;
                bitmapWidth = bmW;
                bitmapHeight = bmH;
            }

            textBounds[2] = bitmapWidth;
            textBounds[3] = bitmapHeight;

            if (sizeChanged) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

                if (canvas == null) {
                    canvas = new Canvas();
                }
                canvas.setBitmap(bitmap);
            } else {
                bitmap.eraseColor(0);
            }

            if ((0xFF000000 & bgColor) == 0x00000000) {
                canvas.drawColor(0x01FFFFFF);
            } else {
                canvas.drawColor(bgColor);
            }

            //绘制描边
            if (outlineWidth != 0) {
                paint.setStrokeWidth(outlineWidth);
                paint.setStrokeCap(Paint.Cap.ROUND);

                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(outlineColor);
                // A single line is the widest, so it starts at x 0.
                canvas.drawText(text, 0, -fm.ascent, paint);
            }

            //填充文字
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            canvas.drawText(text, 0, -fm.ascent, paint);
        }

        // The buffer is reallocated only when the bitmap grew, which keeps its length equal to
        // bitmapWidth * bitmapHeight.
        int length = bitmapWidth * bitmapHeight;
        if (sizeChanged) {
            pixels = new int[length];
        }

        bitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

        // sizeChanged is cleared only after pixels has been resized to match.
        if (sizeChanged) {
            sizeChanged = false;
        }

        return pixels;
    }

    /**
     * Cumulative pixel width after each character: entry i is the width of text[0..i]. Empty text
     * returns null. Uses the default typeface.
     */
    public static short[] measureCharOffsets(String text, int textSize) {
        short[] charOffsets = null;
        int numChars = text.length();

        if (numChars == 0) {
            return null;
        } else {
            Paint paint = new Paint();
            paint.setSubpixelText(true);
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            charOffsets = new short[numChars];

            for (int i = 0; i < numChars; i++) {
                float offset = paint.measureText(text.substring(0, i + 1));

                // Truncated to whole pixels. Widths above 32767 wrap when cast to short.
                charOffsets[i] = (short) (int) offset;
            }
        }

        return charOffsets;
    }

}
