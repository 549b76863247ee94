/*
 * Default confirm handler for SimpleConfirmDialog; it only dismisses the dialog and runs no other
 * action.
 */
package unnamed;

import android.view.View;

class SimpleConfirmOkListener implements View.OnClickListener {
    final SimpleConfirmDialog owner;

    SimpleConfirmOkListener(SimpleConfirmDialog owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
