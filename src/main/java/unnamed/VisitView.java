/*
 * Visitor screen callbacks: replace or append records, open a user, and end a refresh or
 * load-more.
 */
package unnamed;

import java.util.List;

public interface VisitView {
    void showVisitors(List<VisitorRecord> records);
    void onItemClicked(String userId, String headImage, String nickName);
    void appendVisitors(List<VisitorRecord> records);
    void onRefresh();
    void onLoadMore();
}
