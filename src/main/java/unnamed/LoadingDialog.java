/*
 * Wraps a CommonLoadingDialog configured at construction with the message and loading indicator
 * switched on, white text and back interception off. Each setter forwards to the wrapped dialog
 * and returns this for chaining, while show and dismiss pass straight through.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import xiao.com.hetang.dialog.base.CommonLoadingDialog;

public class LoadingDialog {
    private CommonLoadingDialog dialog;
    private Context context;

    private LoadingDialog() {
    }

    public LoadingDialog(Context context) {
        this.context = context;
        dialog = new CommonLoadingDialog(context)
                .setInterceptBack(false)
                .setShowMessage(true)
                .setLoadStyle(3)
                .setLoadSpeed(3)
                .setBackgroundColor(0)
                .setTextColor(Color.WHITE)
                .setShowLoading(true)
                .setMessage("");
    }

    public LoadingDialog setMessage(String msg) {
        dialog.setMessage(msg);
        return this;
    }

    public LoadingDialog setDimAmount(float dim) {
        dialog.setDimAmount(dim);
        return this;
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Neither cancel flag is set at construction, so the wrapped dialog's own defaults hold until
     * this or setCancelable is called.
     */
    public LoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public LoadingDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

}
