/*
 * Default confirm handler for ConfirmExitDialog; it only dismisses the dialog and performs no exit
 * itself.
 */
package unnamed;

import android.view.View;

class ConfirmExitOkListener implements View.OnClickListener {
    final ConfirmExitDialog owner;

    ConfirmExitOkListener(ConfirmExitDialog owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
