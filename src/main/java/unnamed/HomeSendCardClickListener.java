/*
 * Debounced click handler that forwards a tap to HomeFragment.onSendCard. The view and the stored
 * binder are not read here.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.fragment.main.HomeFragment;
import xiao.com.hetang.fragment.main.HomeFragment$$ViewBinder;

public class HomeSendCardClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    final HomeFragment fragment;

    public HomeSendCardClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onSendCard();
    }
}
