/*
 * Builds a white vertical layout in code: a message line above a full-width 48 dp button. A
 * HintDialogShowListener is attached in the constructor. The static accessors and playAnimation
 * let code outside the class read or replace the chosen AnimationStyle and start it on the content
 * layout. A tap on the button dismisses the dialog first, then passes the button view to the
 * confirm listener.
 */
package xiao.com.hetang.dialog.impl;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AnimationStyle;
import unnamed.HintDialogShowListener;

/**
 * A hint message with a single "我知道了" button; its content enters with an animation each time it
 * shows.
 */
public class HintDialog extends Dialog {
    private final LinearLayout content;
    private final TextView messageText;
    private final TextView okButton;
    private AnimationStyle animationStyle;
    private View.OnClickListener listener;

    public HintDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // 20 dp in pixels; at density 2 this is 40 px on three sides of the content and 20 px at
        // its bottom.
        int padding = (int) (20 * density);

        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding / 2);

        messageText = new TextView(activity);
        messageText.setTextSize(15);
        messageText.setTextColor(Color.DKGRAY);
        content.addView(messageText);

        okButton = new TextView(activity);
        okButton.setText("我知道了");
        okButton.setTextSize(16);
        okButton.setGravity(Gravity.CENTER);
        okButton.setPadding(0, padding / 2, 0, 0);
        okButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the listener, so the listener runs with the dialog
                // already closing.
                dismiss();
                if (listener != null)
                    listener.onClick(v);
            }
        });
        content.addView(okButton);

        setContentView(content);
        // Set once here; show gives no further hook for starting the animation.
        setOnShowListener(new HintDialogShowListener(this));
    }

    public HintDialog setMessage(String message) {
        messageText.setText(message);
        return this;
    }

    /**
     * The listener runs after the dialog closes on "我知道了".
     */
    public HintDialog setOnConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public HintDialog setAnimationStyle(AnimationStyle style) {
        this.animationStyle = style;
        return this;
    }

    public static AnimationStyle getAnimationStyle(HintDialog dialog) {
        return dialog.animationStyle;
    }

    public static void setAnimationStyle(HintDialog dialog, AnimationStyle style) {
        dialog.animationStyle = style;
    }

    public static void playAnimation(HintDialog dialog, AnimationStyle style) {
        // A null style plays nothing, and the style is null until one is set.
        if (style != null)
            style.start(dialog.content);
    }
}
