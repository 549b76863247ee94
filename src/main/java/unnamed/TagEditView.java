package unnamed;

/**
 * onLoadMore here signals a successful tag save with state code 200.
 */
public interface TagEditView {
    void showTag(HobbyTagGroups groups);
    void onLoadMore();
}
