package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Given to each holder when it is created, together with ItemClickCallback, by
 * BaseRecyclerAdapter.
 */
public interface ItemLongClickCallback {
    /**
     * Called when an item view inside the given parent has been long clicked.
     */
    boolean onItemLongClick(ViewGroup parent, View view, int position);
}
