/*
 * Wraps a plain Dialog instead of extending it, with a single padded TextView as its content. The
 * menu closes on a touch outside it, or after a tap on the item; the tap first passes the tapped
 * view to the listener, if one is set.
 */
package xiao.com.hetang.dialog.impl;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Menu of a long-pressed chat message, with one item: "复制" (copy). A tap on the item runs the
 * listener and closes the menu.
 */
public class ChatMenuDialog {
    private Dialog dialog;
    private TextView copyItem;
    private View.OnClickListener listener;

    public ChatMenuDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        copyItem = new TextView(context);
        copyItem.setText("复制");
        copyItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        copyItem.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp converted with the display density; 48 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        copyItem.setPadding(padding, padding, padding, padding);
        copyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set or replaced after
                // construction.
                if (listener != null) {
                    listener.onClick(v);
                }
                // The dismiss follows the listener call whether or not a listener is set, so the
                // menu closes on each tap once the listener returns.
                dialog.dismiss();
            }
        });
        dialog.setContentView(copyItem);
    }

    /**
     * The listener of the copy item.
     */
    public ChatMenuDialog setOnMenuItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
