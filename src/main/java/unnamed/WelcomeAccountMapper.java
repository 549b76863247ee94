/*
 * Runs on the io scheduler between the account request and WelcomeSubscriber: a 200 response is
 * saved as the local AccountEntity and its gallery is cached, and the response then goes on
 * unchanged.
 */
package unnamed;

import rx.functions.Func1;

class WelcomeAccountMapper implements Func1 {
    final WelcomePresenter presenter;

    WelcomeAccountMapper(WelcomePresenter welcomePresenter) {
        presenter = welcomePresenter;
    }

    @Override
    public Object call(Object o) {
        return handleAccountResponse((UserProfileResponse) o);
    }

    public UserProfileResponse handleAccountResponse(UserProfileResponse resp) {
        if (resp.stateCode == 200) {
            AccountEntity entity = new AccountEntity(resp);
            presenter.accountStore.save(entity);
            presenter.saveGalleryImages(resp.account.galleryList);
        }
        return resp;
    }
}
