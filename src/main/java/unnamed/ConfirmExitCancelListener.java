/*
 * Default cancel handler for ConfirmExitDialog; it does nothing but dismiss the owner's dialog.
 */
package unnamed;

import android.view.View;

class ConfirmExitCancelListener implements View.OnClickListener {
    final ConfirmExitDialog owner;

    ConfirmExitCancelListener(ConfirmExitDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
