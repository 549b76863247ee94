/*
 * Turns the personal-info reply into an ApiResult built on the stored account. Only a 200 reply
 * with a bean adds the card count, gallery and tags, which also refreshes the gallery cache and
 * the tag store.
 */
package unnamed;

import rx.functions.Func1;

class PersonalInfoMapper implements Func1<TagsResponse,ApiResult> {
   final MyFragmentPresenter presenter;

   PersonalInfoMapper(MyFragmentPresenter presenter) {
      this.presenter = presenter;
   }

   public ApiResult call(TagsResponse response) {
      return mapPersonalInfo(response);
   }

   public ApiResult mapPersonalInfo(TagsResponse response) {
      ApiResult info = new ApiResult();
      // The state code is copied even on failure, while the profile fields are still filled.
      info.stateCode = response.stateCode;
      this.presenter.fillProfile(info);
      if (response.stateCode == 200 && response.bean != null) {
         info.dynamicNum = response.bean.cardNum;
         this.presenter.fillGallery(info, response.bean.galleryList);
         this.presenter.fillTags(info, response.bean.myTags, response.bean.allTags);
      }
      return info;
   }
}
