package unnamed;

import android.support.design.widget.TabLayout;

/**
 * Moves the tab strip on each animator frame. The vertical offset is always 0.
 */
public class TabLayoutScrollListener implements
        AnimatorWrapper.AnimatorUpdateListener {

    // ~ Instance fields ======================================================

    final TabLayout tabLayout;

    // ~ Constructors =========================================================

    public TabLayoutScrollListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    // ~ Methods ==============================================================

    @Override
    public void onUpdate(AnimatorWrapper animator) {
        tabLayout.scrollTo(animator.getAnimatedIntValue(), 0);
    }

}
