/*
 * Adds a fixed pixel gap between RecyclerView items, choosing the edge from the layout manager's
 * scroll direction.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given pixels before every item but the first (to its left in a horizontal
 * list, above it in a vertical one).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, and so does a view with no adapter position, which RecyclerView
        // reports as -1.
        if (parent.getChildAdapterPosition(view) <= 0)
            return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // With no layout manager the vertical case applies, so the top offset is set.
        if (manager != null && manager.canScrollHorizontally())
            outRect.left = space;
        else
            outRect.top = space;
    }
}
