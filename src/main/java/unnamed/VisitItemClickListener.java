/*
 * Listener that VisitHolder's ButterKnife binder attaches to the item view.
 * DebouncingOnClickListener handles the raw click and calls doClick, which forwards to the held
 * VisitHolder; the binder is stored alongside.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.VisitHolder;
import xiao.com.hetang.adapter.viewholder.impl.VisitHolder$$ViewBinder;

/**
 * ButterKnife debounced click: quick repeat taps are dropped, and each accepted click calls
 * onClickItem.
 */
public class VisitItemClickListener extends DebouncingOnClickListener {
    final VisitHolder$$ViewBinder binder;
    final VisitHolder target;

    public VisitItemClickListener(VisitHolder$$ViewBinder binder, VisitHolder target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClickItem();
    }
}
