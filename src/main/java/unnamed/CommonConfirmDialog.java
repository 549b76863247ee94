/*
 * Builds a titleless, cancelable confirmation dialog with fixed confirm and cancel labels. The
 * caller's click listener is run only by the confirm button, through CommonConfirmOkListener, and
 * either button then dismisses the dialog. The message is supplied separately through setMessage.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class CommonConfirmDialog {
    AlertDialogBuilder dialog;
    private Context context;

    private CommonConfirmDialog() {
    }

    public CommonConfirmDialog(Context context, View.OnClickListener listener) {
        if (dialog == null)
            dialog = new AlertDialogBuilder(context);
        dialog.hideTitle()
                .setCancelable(true)
                .setPositiveButton("确定", new CommonConfirmOkListener(this, listener))
                .setNegativeButton("取消", new CommonConfirmCancelListener(this));
    }

    public CommonConfirmDialog setMessage(String msg) {
        dialog.setMessage(msg);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
