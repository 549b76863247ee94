/*
 * Callbacks for list updates, for ending a refresh or load-more, and for card taps. onToggle marks
 * one uid's cards hearted or not.
 */
package unnamed;

import java.util.List;

public interface HomeView {
    void onChatClicked(TextInfo item, int position);
    void onProfileClicked(String userId, String name, int position);
    void onToggle(String uid, boolean isFollow);
    void showItems(List<CardEntity> items);
    void appendItems(List<CardEntity> items);
    void onRefresh();
    void onLoadMore();
}
