/*
 * ButterKnife binding that sends each accepted click on the item to MyHeartHolder.onClickItem.
 * Which view was clicked is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.adapter.viewholder.impl.MyHeartHolder;
import xiao.com.hetang.adapter.viewholder.impl.MyHeartHolder$$ViewBinder;

/**
 * ButterKnife debounced click: quick repeat taps are dropped, and each accepted click calls
 * onClickItem.
 */
public class MyHeartItemClickListener extends DebouncingOnClickListener {
    final MyHeartHolder$$ViewBinder binder;
    final MyHeartHolder target;

    public MyHeartItemClickListener(MyHeartHolder$$ViewBinder binder, MyHeartHolder target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClickItem();
    }
}
