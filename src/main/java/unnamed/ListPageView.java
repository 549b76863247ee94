/*
 * Paged list callbacks: replace or append items, end a refresh or load-more, or report an empty
 * list.
 */
package unnamed;

import java.util.List;

public interface ListPageView {
    void showRefreshed(List<DynamicItem> items);
    void appendMore(List<DynamicItem> items);
    void onRefresh();
    void onLoadMore();
    void onEmpty();
}
