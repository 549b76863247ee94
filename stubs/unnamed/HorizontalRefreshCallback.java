// Stand-in for the refresh callback of HorizontalRefreshLayout
// (com.wq.freeze.horizontalrefreshlayout.lib), under the name the tree gives it.
package unnamed;

/**
 * Told when a HorizontalRefreshLayout is pulled past its start edge (refresh) or its end edge
 * (load more).
 */
public interface HorizontalRefreshCallback {
    void onHorizontalRefresh();

    void onHorizontalLoadMore();
}
