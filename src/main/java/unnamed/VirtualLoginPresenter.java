/*
 * Drives the test-account login screen through a LoginVirtualPresenter, which performs the
 * requests. Both calls follow one shape: show a loading indicator when the subscriber prepares,
 * dismiss it on success or failure, and act on the view only when stateCode is 200. onFailure here
 * only hides the indicator.
 */
package unnamed;

import xiao.com.hetang.activity.login.LoginVirtualActivity;

/**
 * Presenter for the test-account login: loads the test users by city and sex, then signs in as
 * the chosen one.
 */
public class VirtualLoginPresenter extends BasePresenter {

    /**
     * Typed as TestUserView but assigned the LoginVirtualActivity passed in, which also goes to
     * BasePresenter.
     */
    public TestUserView view;
    public LoginVirtualPresenter service;

    public VirtualLoginPresenter(LoginVirtualActivity view) {
        super(view);
        this.view = view;
        service = new LoginVirtualPresenter(view);
    }

    /**
     * The test users reach the view only on a 200 answer.
     */
    public void fetchVirtualInfo() {
        service.fetchBId(new ErrorHandlingSubscriber<CityFilterResponse>(context) {
            @Override
            public void onPrepare() {
                showLoading();
            }

            @Override
            protected void onSuccess(CityFilterResponse response) {
                dismissLoading();
                // A 200 answer with null data leaves the view untouched, like any other code.
                if (response.stateCode == 200 && response.data != null) {
                    view.showTestUsers(response.data);
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                dismissLoading();
            }
        });
    }

    /**
     * On a 200 answer the account is stored (VirtualBIdResultMapper) and the view moves on.
     */
    public void submitVirtualLogin(String bId) {
        service.checkBId(bId, new ErrorHandlingSubscriber<UserProfileResponse>(context) {
            @Override
            public void onPrepare() {
                showLoading();
            }

            @Override
            protected void onSuccess(UserProfileResponse response) {
                dismissLoading();
                if (response.stateCode == 200) {
                    view.onRefresh();
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                dismissLoading();
            }
        });
    }
}
