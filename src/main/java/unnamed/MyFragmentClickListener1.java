/*
 * Debounced click handler that passes the clicked view to MyFragment.onClick, which tells the
 * views apart; the stored binder is not read.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.fragment.main.MyFragment;
import xiao.com.hetang.fragment.main.MyFragment$$ViewBinder;

public class MyFragmentClickListener1 extends DebouncingOnClickListener {
    final MyFragment$$ViewBinder binder;
    final MyFragment fragment;

    public MyFragmentClickListener1(MyFragment$$ViewBinder binder, MyFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
