// Stand-in for SwipeToLoadLayout's load-more listener (com.aspsine.swipetoloadlayout), under the
// name the tree gives it.
package unnamed;

/**
 * Told when a SwipeToLoadLayout starts loading more: a pull up at the end, or setLoadingMore(true).
 */
public interface LoadMoreListener {
    void onLoadMoreRequested();
}
