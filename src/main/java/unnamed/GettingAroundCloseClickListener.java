/*
 * Closes the getting-around screen by calling finish on its activity for every click. Unlike the
 * debounced listeners, it has no debouncing, so each tap calls finish.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.activity.login.GettingAroundActivity;

public class GettingAroundCloseClickListener implements View.OnClickListener {
            final GettingAroundActivity activity;

            public GettingAroundCloseClickListener(GettingAroundActivity activity) {
              this.activity = activity;
            }

            @Override
            public void onClick(View view) {
              activity.finish();
            }
          }
