/*
 * OK-button listener for the delete question; it starts the delete of the card its holder shows.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.adapter.viewholder.impl.DynamicHolder;

/**
 * OK in the delete question: deletes the holder's card.
 */
public class DeleteConfirmCallback implements View.OnClickListener {
    final DynamicHolder holder;

    public DeleteConfirmCallback(DynamicHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DynamicHolder.deleteCard(holder);
    }
}
