/*
 * Builds a modal loading dialog in code: a vertical LinearLayout holding an ArcView and a
 * TextView, on a transparent window. The setters change these views at once. The speed and the
 * showLoading flag are also read by show, which creates an ObjectAnimator that turns the arc once
 * every BASE_TURN_MS / loadSpeed ms and repeats forever; dismiss cancels it and drops it. The
 * message line shows only when showMessage is true and the text is not empty.
 */
package xiao.com.hetang.dialog.base;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A modal loading indicator: a spinning arc with an optional message under it. Every setter
 * returns this for chaining.
 */
public class CommonLoadingDialog extends Dialog {
    /** Time of one turn of the arc at speed 1, in ms; higher speeds divide it. */
    private static final long BASE_TURN_MS = 2400;

    private final LinearLayout content;
    private final ArcView arcView;
    private final TextView messageText;
    private ObjectAnimator spinner;
    private boolean interceptBack = true;
    private boolean showMessage = true;
    private boolean showLoading = true;
    /**
     * Kept at 1 or more by setLoadSpeed, so the division in show never divides by zero.
     */
    private int loadSpeed = 1;

    public CommonLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels; at density 2.0 this is 32 px, and half of that sits above the message.
        int padding = (int) (16 * density);

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);

        arcView = new ArcView(context);
        // A 36 dp square, the same size as style 2 of setLoadStyle.
        content.addView(arcView, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));

        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(0, padding / 2, 0, 0);
        content.addView(messageText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        // A transparent window background leaves only the content layout's own background visible,
        // and it has none until setBackgroundColor.
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * When true, back is swallowed while the dialog shows; when false, back closes it.
     */
    public CommonLoadingDialog setInterceptBack(boolean interceptBack) {
        this.interceptBack = interceptBack;
        return this;
    }

    public CommonLoadingDialog setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
        updateMessageVisibility();
        return this;
    }

    /**
     * Size of the spinning arc: 1 small, 2 medium, 3 and above large.
     */
    public CommonLoadingDialog setLoadStyle(int loadStyle) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // For example, 0 or a negative style gives 24 dp like 1 does, 2 gives 36 dp and 7 gives 48
        // dp.
        int dp = loadStyle <= 1 ? 24 : (loadStyle == 2 ? 36 : 48);
        // Changes the layout params from the constructor in place; requestLayout is needed for the
        // new size to take effect.
        arcView.getLayoutParams().width = (int) (dp * density);
        arcView.getLayoutParams().height = (int) (dp * density);
        arcView.requestLayout();
        return this;
    }

    /**
     * Turns per BASE_TURN_MS: speed 3 turns three times as fast as speed 1.
     */
    public CommonLoadingDialog setLoadSpeed(int loadSpeed) {
        // Values below 1, including 0 and negatives, become 1.
        this.loadSpeed = Math.max(1, loadSpeed);
        return this;
    }

    public CommonLoadingDialog setBackgroundColor(int color) {
        content.setBackgroundColor(color);
        return this;
    }

    public CommonLoadingDialog setTextColor(int color) {
        messageText.setTextColor(color);
        // The arc shares the text colour. ArcView reads this paint in onDraw, so invalidate
        // redraws the arc in the new colour.
        arcView.paint.setColor(color);
        arcView.invalidate();
        return this;
    }

    public CommonLoadingDialog setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        // Hides the arc at once; show reads the same flag and starts no animator when it is false.
        arcView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonLoadingDialog setMessage(String message) {
        messageText.setText(message);
        updateMessageVisibility();
        return this;
    }

    public CommonLoadingDialog setDimAmount(float dim) {
        if (getWindow() != null)
            getWindow().setDimAmount(dim);
        return this;
    }

    private void updateMessageVisibility() {
        // An empty or unset message hides the line even when showMessage is true, which is why
        // setMessage and setShowMessage both recheck it.
        boolean visible = showMessage && messageText.getText().length() > 0;
        messageText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        super.show();
        if (showLoading) {
            // Rotates the whole ArcView about its centre, the default pivot. The linear
            // interpolator keeps the speed even across each repeat.
            spinner = ObjectAnimator.ofFloat(arcView, "rotation", 0f, 360f);
            // Integer division: at speed 7, one turn takes 2400 / 7 = 342 ms.
            spinner.setDuration(BASE_TURN_MS / loadSpeed);
            spinner.setRepeatCount(ValueAnimator.INFINITE);
            spinner.setInterpolator(new LinearInterpolator());
            spinner.start();
        }
    }

    @Override
    public void dismiss() {
        // Null if show ran with showLoading false, or if the dialog was never shown.
        if (spinner != null) {
            spinner.cancel();
            spinner = null;
        }
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back so the dialog stays open; otherwise Dialog handles the key
        // and cancels the dialog on release if it is cancelable.
        if (keyCode == KeyEvent.KEYCODE_BACK && interceptBack)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A three-quarter ring; the dialog spins it.
     */
    static class ArcView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();

        ArcView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The stroke is a tenth of the width and at least 2 px; a 72 px view gets a 7.2 px
            // stroke.
            float stroke = Math.max(2f, getWidth() / 10f);
            paint.setStrokeWidth(stroke);
            // The stroke is centred on the oval's edge, so insetting the oval by a full stroke
            // width keeps the ring inside the view.
            bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
            // Sweeps 270 degrees clockwise from the three o'clock position, and the missing
            // quarter makes the rotation visible. useCenter false draws a ring, not a wedge.
            canvas.drawArc(bounds, 0, 270, false, paint);
        }
    }
}
