/*
 * Click listener that ToMyHeartHolder's ButterKnife binder attaches to the item.
 * DebouncingOnClickListener handles the raw click and calls doClick, which forwards to the held
 * holder; the binder is stored alongside the target.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.ToMyHeartHolder;
import xiao.com.hetang.adapter.viewholder.impl.ToMyHeartHolder$$ViewBinder;

/**
 * ButterKnife debounced click: quick repeat taps are dropped, and each accepted click calls
 * onClickItem.
 */
public class ToMyHeartItemClickListener extends DebouncingOnClickListener {
    final ToMyHeartHolder$$ViewBinder binder;
    final ToMyHeartHolder target;

    public ToMyHeartItemClickListener(ToMyHeartHolder$$ViewBinder binder, ToMyHeartHolder target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClickItem();
    }
}
