package unnamed;

import java.util.List;

public interface ProfileView {
    void showItems(List<HeartItem> items);
    void onSubmit(String chatId, String title, String msgCount);
    void onWarn(String cardId, int actionType);
    void appendItems(List<HeartItem> items);
    void onRefresh();
    void onLoadMore();
}
