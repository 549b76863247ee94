/*
 * Saves the profile held in the presenter's userProfile field when the update returns 200. Every
 * response passes through unchanged to the callback.
 */
package unnamed;

import rx.functions.Func1;

class MyAccountSaveMapper implements Func1<BaseResponse,BaseResponse> {
   final MyAccountPresenter presenter;

   MyAccountSaveMapper(MyAccountPresenter presenter) {
      this.presenter = presenter;
   }

   public BaseResponse call(BaseResponse response) {
      return mapSaveProfileResult(response);
   }

   public BaseResponse mapSaveProfileResult(BaseResponse response) {
      if (response.stateCode == 200) {
         this.presenter.appState.saveAccount(this.presenter.userProfile);
      }
      return response;
   }
}
