/*
 * Keeps the binder and card holder given at binding. Each tap the debouncing base class accepts
 * goes to the holder's heart handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.HomeCardViewHolder;
import xiao.com.hetang.adapter.viewholder.impl.HomeCardViewHolder$$ViewBinder;

/**
 * ButterKnife debounced click: quick repeat taps are dropped, and each accepted click calls
 * onClickHeartLayout.
 */
public class HomeHeartListener extends DebouncingOnClickListener {
    final HomeCardViewHolder$$ViewBinder binder;
    final HomeCardViewHolder target;

    public HomeHeartListener(HomeCardViewHolder$$ViewBinder binder, HomeCardViewHolder target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on; the holder knows its own card.
        target.onClickHeartLayout();
    }
}
