package unnamed;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;

public class RegisterInfoPresenter extends BaseApiPresenter {

    public RegisterInfoPresenter(RegisterBaseInfoActivity context) {
        super(context);
    }

    /**
     * Saves bId separately, then the full account, then registers bId with CachedSettings.
     */
    public void saveRegisterInfo(AccountEntity account) {
        appState.saveBId(account.bId);
        appState.saveAccount(account);
        CachedSettings.setBId(account.bId);
    }
}
