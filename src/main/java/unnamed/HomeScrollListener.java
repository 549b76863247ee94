/*
 * Starts loading more items on the home list when a scroll comes to rest at the bottom.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import xiao.com.hetang.fragment.main.HomeFragment;

public class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;

    public HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Direction 1 means downward. False means the list cannot scroll further down, so the
            // last rows are on screen.
            if (false == ViewCompat.canScrollVertically(recyclerView, 1)) {
                // 显示加载更多
                fragment.mSwipeToLoadLayout.setLoadingMore(true);
            }
        }
    }
}
