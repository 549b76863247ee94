/*
 * Heart-list screen callbacks: replace or append records, open a user, and end a refresh or
 * load-more.
 */
package unnamed;

import java.util.List;

public interface ToMyHeartView {
    void showHearts(List<UserInfoRecord> records);
    void onItemClicked(String userId, String headImage, String nickName);
    void appendHearts(List<UserInfoRecord> records);
    void onRefresh();
    void onLoadMore();
}
