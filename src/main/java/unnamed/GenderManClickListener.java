/*
 * Forwards a debounced tap on the male option to the gender activity's onClickMan. The view is not
 * passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.login.GenderActivity;
import xiao.com.hetang.activity.login.GenderActivity$$ViewBinder;

public class GenderManClickListener extends DebouncingOnClickListener {
            final GenderActivity$$ViewBinder binder;
            final GenderActivity activity;

            public GenderManClickListener(GenderActivity$$ViewBinder binder, GenderActivity activity) {
              this.binder = binder;
              this.activity = activity;
            }

            /**
             * doClick runs only when the debouncing base class lets the click through. Taps that
             * arrive again before it re-enables clicks are dropped.
             */
            @Override
            public void doClick(View view) {
              activity.onClickMan();
            }
          }
