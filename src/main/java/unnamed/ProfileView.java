/*
 * Callbacks for a heart-item list: show or append items, item clicks, warnings, and ending a
 * refresh or load-more.
 */
package unnamed;

import java.util.List;

public interface ProfileView {
    void showItems(List<HeartItem> items);
    void onItemClicked(String userId, String headImage, String nickName);
    void onWarn(String cardId, int actionType);
    void appendItems(List<HeartItem> items);
    void onRefresh();
    void onLoadMore();
}
