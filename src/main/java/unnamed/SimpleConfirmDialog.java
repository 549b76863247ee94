/*
 * Builds a cancelable dialog with confirm and cancel labels whose default handlers only dismiss
 * it; the title and message are left for the caller to set. Every setter forwards to the shared
 * AlertDialogBuilder and returns this, so calls chain before show.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class SimpleConfirmDialog {
    AlertDialogBuilder dialog;

    private SimpleConfirmDialog() {
    }

    public SimpleConfirmDialog(Context context) {
        if (dialog == null)
            dialog = new AlertDialogBuilder(context);
        dialog.setCancelable(true)
                .setPositiveButton("确定", new SimpleConfirmOkListener(this))
                .setNegativeButton("取消", new SimpleConfirmCancelListener(this));
    }

    public SimpleConfirmDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public SimpleConfirmDialog hideTitle() {
        dialog.hideTitle();
        return this;
    }

    public SimpleConfirmDialog setMessage(String msg) {
        dialog.setMessage(msg);
        return this;
    }

    public SimpleConfirmDialog setPositiveButton(String text, View.OnClickListener onClickListener) {
        dialog.setPositiveButton(text, onClickListener);
        return this;
    }

    /**
     * Swaps in a caller handler while keeping the default confirm label; setPositiveButton also
     * takes a custom label.
     */
    public SimpleConfirmDialog setPositiveListener(View.OnClickListener onClickListener) {
        dialog.setPositiveButton("确定", onClickListener);
        return this;
    }

    public SimpleConfirmDialog setNegativeButton(String text, View.OnClickListener onClickListener) {
        dialog.setNegativeButton(text, onClickListener);
        return this;
    }

    /**
     * Same for the cancel button, keeping its default label.
     */
    public SimpleConfirmDialog setNegativeListener(View.OnClickListener onClickListener) {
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
