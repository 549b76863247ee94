package unnamed;

import xiao.com.hetang.activity.login.RegisterBaseInfoActivity;

public class RegisterInfoPresenter extends BaseApiPresenter {

    public RegisterInfoPresenter(RegisterBaseInfoActivity context) {
        super(context);
    }

    /**
     * Saves bId separately, then the full account, then registers bId with NotifySettings2.
     */
    public void saveRegisterInfo(AccountEntity account) {
        appState.saveBId(account.bId);
        appState.saveAccount(account);
        NotifySettings2.setBotId(account.bId);
    }
}
