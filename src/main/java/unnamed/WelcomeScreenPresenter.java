/*
 * Passes welcome-screen calls through to a WelcomePresenter built from the same WelcomeActivity;
 * it keeps no state beyond the view and that service.
 */
package unnamed;

import xiao.com.hetang.activity.WelcomeActivity;

/**
 * Presenter for the welcome screen.
 */
public class WelcomeScreenPresenter extends BasePresenter {

    public WelcomeView view;
    public WelcomePresenter service;

    public WelcomeScreenPresenter(WelcomeActivity view) {
        super(view);
        this.view = view;
        service = new WelcomePresenter(view);
    }

    /**
     * Thin wrapper: entering the app and the guide decision are both delegated to the
     * WelcomePresenter service.
     */
    public void enterApp() {
        service.fetchWelcomeData();
    }

    public boolean shouldShowGuide() {
        return service.shouldShowGuide();
    }

    public boolean isLoggedIn() {
        return service.isLoggedIn();
    }
}
