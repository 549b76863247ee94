package unnamed;

import rx.functions.Func1;

class LoginResultMapper implements Func1<UserProfileResponse,UserProfileResponse> {
   final LoginPresenter presenter;

   LoginResultMapper(LoginPresenter presenter) {
      this.presenter = presenter;
   }

   public UserProfileResponse call(UserProfileResponse response) {
      return mapLoginResult(response);
   }

   /**
    * Only codes 200 and 1004 change stored state, and both read response.account.bId, so account
    * must be non-null for them. For 1004 the server profile is dropped. A blank account with its
    * bId and idCardAuthStatus "4" is saved in its place.
    */
   public UserProfileResponse mapLoginResult(UserProfileResponse response) {
      if (response.stateCode == 200) {
         AccountEntity myUserProfile = new AccountEntity(response);
         this.presenter.appState.saveAccount(myUserProfile);
         CachedSettings.setBId(response.account.bId);
      } else if (response.stateCode == 1004) {
         AccountEntity blankAccount = new AccountEntity();
         blankAccount.bId = response.account.bId;
         blankAccount.idCardAuthStatus = "4";
         this.presenter.appState.saveAccount(blankAccount);
         CachedSettings.setBId(response.account.bId);
      }
      return response;
   }
}
