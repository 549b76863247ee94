/*
 * Callbacks to the getting-around screen. The click callbacks carry an int position, and
 * onIncomeChanged an int income.
 */
package unnamed;

import java.util.List;

public interface GettingAroundView {
    void showCards(List<GettingAroundRow> items);
    void onLoginClicked(int position);
    void onHeartClicked(int position);
    void onChatClicked(int position);
    void onIncomeChanged(int income);
    void onRefresh();
}
