/*
 * Forwards a debounced tap on the commit control to the ID card activity's onCommit. The view is
 * not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.certification.IdCardActivity;
import xiao.com.hetang.activity.certification.IdCardActivity$$ViewBinder;

public class IdCardCommitClickListener extends DebouncingOnClickListener {
            final IdCardActivity$$ViewBinder binder;
            final IdCardActivity activity;

            public IdCardCommitClickListener(IdCardActivity$$ViewBinder binder, IdCardActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * doClick runs only when the debouncing base class lets the click through. Taps that
             * arrive again before it re-enables clicks are dropped.
             */
            @Override
            public void doClick(View view) {
              activity.onCommit();
            }
          }
