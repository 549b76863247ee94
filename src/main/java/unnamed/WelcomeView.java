/*
 * Single callback a welcome screen implements to refresh.
 */
package unnamed;

public interface WelcomeView {
    void onRefresh();
}
