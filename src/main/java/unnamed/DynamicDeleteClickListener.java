/*
 * Click listener bound to a card's delete icon; it hands each tap the debouncing base class
 * accepts to the holder's onDelete.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.DynamicHolder;
import xiao.com.hetang.adapter.viewholder.impl.DynamicHolder$$ViewBinder;

/**
 * Debounced tap on a card's delete icon; forwards to onDelete.
 */
public class DynamicDeleteClickListener extends DebouncingOnClickListener {
    final DynamicHolder$$ViewBinder binder;
    final DynamicHolder holder;

    public DynamicDeleteClickListener(DynamicHolder$$ViewBinder binder, DynamicHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, so onDelete works from the holder alone.
        holder.onDelete();
    }
}
