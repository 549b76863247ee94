package unnamed;

public interface IdCardView {
    void onRefresh();
    void onLoadMore();
}
