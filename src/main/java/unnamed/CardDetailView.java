/*
 * Callbacks a card detail screen implements: show a loaded profile and refresh.
 */
package unnamed;

public interface CardDetailView {
    void showCardDetail(AccountEntity profile);
    void onRefresh();
}
