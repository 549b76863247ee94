package unnamed;

/**
 * The edit-profile screen as its presenter sees it.
 */
public interface AccountView {
    /**
     * Shows the stored account.
     */
    void showCardDetail(AccountEntity entity);

    /**
     * The changes were saved.
     */
    void onRefresh();
}
