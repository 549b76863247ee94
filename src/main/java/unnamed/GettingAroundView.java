package unnamed;

import java.util.List;

public interface GettingAroundView {
    void showCards(List<GettingAroundRow> items);
    void onAgeChanged(int age);
    void onHeightChanged(int height);
    void onEducationChanged(int education);
    void onIncomeChanged(int income);
    void onRefresh();
}
