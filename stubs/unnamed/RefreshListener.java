// Stand-in for SwipeToLoadLayout's refresh listener (com.aspsine.swipetoloadlayout), under the
// name the tree gives it.
package unnamed;

/**
 * Told when a SwipeToLoadLayout starts refreshing: a pull down at the top, or setRefreshing(true).
 */
public interface RefreshListener {
    void onRefreshRequested();
}
