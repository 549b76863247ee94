/*
 * Builds a cancelable dialog asking whether to exit, with confirm and cancel labels whose default
 * handlers both only dismiss it. Every setter forwards to the shared AlertDialogBuilder and
 * returns this for chaining, so the title, message and button handlers can be replaced before
 * show.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ConfirmExitDialog {
    AlertDialogBuilder dialog;

    private ConfirmExitDialog() {
    }

    public ConfirmExitDialog(Context context) {
        if (dialog == null)
            dialog = new AlertDialogBuilder(context);
        dialog.setCancelable(true)
                .setMessage("确定退出吗?")
                .setPositiveButton("确定", new ConfirmExitOkListener(this))
                .setNegativeButton("取消", new ConfirmExitCancelListener(this));
    }

    public ConfirmExitDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public ConfirmExitDialog hideTitle() {
        dialog.hideTitle();
        return this;
    }

    public ConfirmExitDialog setMessage(String msg) {
        dialog.setMessage(msg);
        return this;
    }

    public ConfirmExitDialog setPositiveButton(String text, View.OnClickListener onClickListener) {
        dialog.setPositiveButton(text, onClickListener);
        return this;
    }

    /**
     * Keeps the default confirm label and supplies a caller handler; setPositiveButton does the
     * same with a custom label.
     */
    public ConfirmExitDialog setPositiveListener(View.OnClickListener onClickListener) {
        dialog.setPositiveButton("确定", onClickListener);
        return this;
    }

    public ConfirmExitDialog setNegativeButton(String text, View.OnClickListener onClickListener) {
        dialog.setNegativeButton(text, onClickListener);
        return this;
    }

    /**
     * Same pattern for the cancel button, keeping its default label.
     */
    public ConfirmExitDialog setNegativeListener(View.OnClickListener onClickListener) {
        dialog.setNegativeButton("取消", onClickListener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
