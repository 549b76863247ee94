package unnamed;

import rx.functions.Func1;

class BIdTestResultMapper implements Func1<UserProfileResponse,UserProfileResponse> {
   final LoginPresenter presenter;

   BIdTestResultMapper(LoginPresenter presenter) {
      this.presenter = presenter;
   }

   public UserProfileResponse call(UserProfileResponse response) {
      return mapBIdTestResult(response);
   }

   /**
    * Only code 200 saves the returned account and registers its bId with CachedSettings. Other
    * codes pass through without touching stored state.
    */
   public UserProfileResponse mapBIdTestResult(UserProfileResponse response) {
      if (response.stateCode == 200) {
         AccountEntity account = new AccountEntity(response);
         this.presenter.appState.saveAccount(account);
         CachedSettings.setBId(response.account.bId);
      }
      return response;
   }
}
