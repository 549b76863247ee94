package unnamed;

import java.util.List;

/**
 * onRefresh and onLoadMore also fire when offline or after a failed request.
 */
public interface ToMyHeartView {
    void showHearts(List<UserInfoRecord> records);
    void onSubmit(String recordId, String title, String message);
    void appendHearts(List<UserInfoRecord> records);
    void onRefresh();
    void onLoadMore();
}
