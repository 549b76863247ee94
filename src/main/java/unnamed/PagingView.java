package unnamed;

public interface PagingView {
    void onRefresh();
    void onLoadMore();
}
