/*
 * Confirm-button handler that runs the caller's listener, if one was given, and only then
 * dismisses the dialog, so the caller's code sees the dialog still open.
 */
package unnamed;

import android.view.View;

class CommonConfirmOkListener implements View.OnClickListener {
    final CommonConfirmDialog owner;
    final View.OnClickListener listener;

    CommonConfirmOkListener(CommonConfirmDialog owner, View.OnClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        owner.dialog.dismiss();
    }
}
