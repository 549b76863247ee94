/*
 * Builds a dialog with a fixed error title and a single confirm button that dismisses it.
 * Cancelable is set to false, so closing relies on that button.
 */
package unnamed;

import android.content.Context;

public class ErrorDialog {
    private Context context;
    AlertDialogBuilder dialog;

    private ErrorDialog() {
    }

    public ErrorDialog(Context context) {
        dialog = new AlertDialogBuilder(context);
        dialog
                .setTitle("错误")
                .setCancelable(false)
                .setPositiveButton("确定", new ErrorDialogOkListener(this));
    }

    public ErrorDialog setMessage(String msg) {
        dialog.setMessage(msg);
        return this;
    }

    public void show() {

        dialog.show();
    }
}
