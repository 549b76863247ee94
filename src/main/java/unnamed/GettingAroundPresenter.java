/*
 * Searches for nearby users on behalf of GettingAroundActivity and passes each result page to
 * ListLoadCallback.
 */
package unnamed;

import xiao.com.hetang.activity.login.GettingAroundActivity;

public class GettingAroundPresenter extends BasePresenter {
    public GettingAroundView view;
    public GettingAroundDataHelper dataHelper;

    public GettingAroundPresenter(GettingAroundActivity activity) {
        super(activity);
        this.context = activity;
        this.view = activity;
        dataHelper = new GettingAroundDataHelper(activity);
    }

    public void searchAround(int option, int pageNo, int pages) {
        // Option 0 sends sex "1", and any other option sends "0".
        String sex = (option == 0 ? 1 : 0) + "";
        dataHelper.searchUsers(sex, pageNo, pages, new ListLoadCallback(this, context));
    }
}
