package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * BaseRecyclerAdapter hands the current callback to each holder when it creates that holder.
 */
public interface ItemClickCallback {
    /**
     * Called when an item view inside the given parent has been clicked.
     */
    void onItemClick(ViewGroup parent, View view, int position);
}
