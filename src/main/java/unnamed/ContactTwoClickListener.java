/*
 * Debounced click handler that forwards a tap to ContactFragment.onContact2. The clicked view is
 * ignored, and the stored view binder is never read in doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.fragment.main.ContactFragment;
import xiao.com.hetang.fragment.main.ContactFragment$$ViewBinder;

public class ContactTwoClickListener extends DebouncingOnClickListener {
    final ContactFragment$$ViewBinder binder;
    final ContactFragment fragment;

    public ContactTwoClickListener(ContactFragment$$ViewBinder binder, ContactFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onContact2();
    }
}
