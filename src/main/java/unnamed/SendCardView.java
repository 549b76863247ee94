/*
 * Callback a send-card screen implements to refresh.
 */
package unnamed;

public interface SendCardView {
    void onRefresh();
}
