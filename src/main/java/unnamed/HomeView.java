package unnamed;

import java.util.List;

public interface HomeView {
    void onItemClicked(TextInfo item, int position);
    void onProgress(String cardId, String userId, int gender);
    void onToggle(String key, boolean online);
    void showItems(List<CardEntity> items);
    void appendItems(List<CardEntity> items);
    void onEmpty();
    void onRetry();
}
