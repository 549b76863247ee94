/*
 * Confirm handler for ErrorDialog; it only dismisses the owner's dialog.
 */
package unnamed;

import android.view.View;

class ErrorDialogOkListener implements View.OnClickListener {
    final ErrorDialog owner;

    ErrorDialogOkListener(ErrorDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
