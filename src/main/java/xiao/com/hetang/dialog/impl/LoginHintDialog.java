/*
 * Builds a title-less dialog entirely in code: a white vertical panel holding a gray message and a
 * full-width "去登录" text that acts as the button, with sizes scaled by screen density. The listener
 * is read only when the button is tapped, so setListener may be called after construction, as long
 * as it happens before the tap.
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

/**
 * Tells a guest that hearts and chats need a signed-in account. "去登录" closes the dialog, then
 * runs the listener; back or a tap outside only closes it.
 */
public class LoginHintDialog extends Dialog {
    /**
     * Null until setListener is called; a tap with no listener still dismisses the dialog.
     */
    private View.OnClickListener listener;

    public LoginHintDialog(Activity activity) {
        super(activity);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // 20 dp in pixels, for example 40 px at density 2.0. The panel's bottom padding and the
        // button's top padding use half of this value.
        int padding = (int) (20 * density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding / 2);

        TextView messageText = new TextView(activity);
        messageText.setText("登录后才可以心动和聊天哦");
        messageText.setTextSize(15);
        messageText.setTextColor(Color.DKGRAY);
        content.addView(messageText);

        TextView loginButton = new TextView(activity);
        loginButton.setText("去登录");
        loginButton.setTextSize(16);
        loginButton.setGravity(Gravity.CENTER);
        loginButton.setPadding(0, padding / 2, 0, 0);
        // The button fills the panel's width and is 48 dp tall, for example 96 px at density 2.0.
        loginButton.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        content.addView(loginButton);

        setContentView(content);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Returns this so the call can be chained, as in new LoginHintDialog(a).setListener(l).show().
     */
    public LoginHintDialog setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
