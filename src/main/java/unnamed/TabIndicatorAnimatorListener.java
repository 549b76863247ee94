package unnamed;

import android.support.design.widget.TabLayout;

public class TabIndicatorAnimatorListener extends AnimatorWrapper.AnimatorStateAdapter {
            final TabLayout.c tab;
            final int color;

            public TabIndicatorAnimatorListener(TabLayout.c tab, int color) {
              this.tab = tab;
              this.color = color;
            }

            /**
             * onStart and onEnd make the same two calls with color and 0f, so the end state
             * matches the state set at the start.
             */
            @Override
            public void onStart(AnimatorWrapper animator) {
              TabLayout.c.a(tab, color);
              TabLayout.c.a(tab, 0f);
            }

            @Override
            public void onEnd(AnimatorWrapper animator) {
              TabLayout.c.a(tab, color);
              TabLayout.c.a(tab, 0f);
            }
          }
