/*
 * Default cancel handler for SimpleConfirmDialog; it only dismisses the owner's dialog.
 */
package unnamed;

import android.view.View;

class SimpleConfirmCancelListener implements View.OnClickListener {
    final SimpleConfirmDialog owner;

    SimpleConfirmCancelListener(SimpleConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
