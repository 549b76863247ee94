/*
 * ButterKnife click binding for MainActivity's My tab view. Each accepted click is handed to the
 * activity together with the clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.MainActivity;
import xiao.com.hetang.activity.MainActivity$$ViewBinder;

/**
 * My tab. The debouncing base class drops repeat clicks that arrive in quick succession.
 */
public class MyTabClickListener extends DebouncingOnClickListener {

    // ~ Instance fields ======================================================

    final MainActivity$$ViewBinder binder;
    /**
     * Target of every accepted click, fixed at construction.
     */
    final MainActivity activity;

    // ~ Constructors =========================================================

    public MyTabClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    // ~ Methods ==============================================================

    @Override
    public void doClick(View v) {
        // All three tab listeners share onTabClick, which receives the clicked view.
        activity.onTabClick(v);
    }

}
