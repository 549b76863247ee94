package unnamed;

/**
 * onLoadMore here signals a successful tag save with state code 200.
 */
public interface TagView2 {
    void showTag(HobbyTagGroups groups);
    void onLoadMore();
}
