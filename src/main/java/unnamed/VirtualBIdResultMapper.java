package unnamed;

import rx.functions.Func1;

class VirtualBIdResultMapper implements Func1<UserProfileResponse,UserProfileResponse> {
    final LoginVirtualPresenter presenter;

    VirtualBIdResultMapper(LoginVirtualPresenter presenter) {
        this.presenter = presenter;
    }

    public UserProfileResponse call(UserProfileResponse response) {
        return mapVirtualBIdResult(response);
    }

    /**
     * On code 200 the returned account is saved and its bId registered with CachedSettings. Any
     * other code leaves stored state untouched.
     */
    public UserProfileResponse mapVirtualBIdResult(UserProfileResponse response) {
        if (response.stateCode == 200) {
            AccountEntity account = new AccountEntity(response);
            this.presenter.appState.saveAccount(account);
            CachedSettings.setBId(response.account.bId);
        }
        return response;
    }
}
