package unnamed;

/**
 * Single-callback view, same shape as RefreshView but a distinct type.
 */
public interface Refreshable {
    void onRefresh();
}
