/*
 * Cancel-button handler for CommonConfirmDialog; it only dismisses the owner's dialog and calls no
 * caller listener.
 */
package unnamed;

import android.view.View;

class CommonConfirmCancelListener implements View.OnClickListener {
    final CommonConfirmDialog owner;

    CommonConfirmCancelListener(CommonConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
