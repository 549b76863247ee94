/*
 * Sits in PhotoDeletePresenter's request chain on an io thread, between the server answer and the
 * subscriber. It passes every response through unchanged. On success it also removes the photos of
 * that request from the presenter's gallery cache.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class PhotoDeleteResultMapper implements Func1<BaseResponse,BaseResponse> {
   final PhotoDeletePresenter presenter;
   /**
    * The list given to deletePhotoList; mapDeleteResult casts its items to TimestampedString.
    */
   final List photos;

   PhotoDeleteResultMapper(PhotoDeletePresenter presenter, List photos) {
      this.presenter = presenter;
      this.photos = photos;
   }

   public BaseResponse call(BaseResponse response) {
      return mapDeleteResult(response);
   }

   /**
    * On code 200 the sent photos are deleted from the gallery cache, rebuilt from each
    * timestamp and key. Other codes leave the cache as is.
    */
   public BaseResponse mapDeleteResult(BaseResponse response) {
      if (response.stateCode == 200) {
         List<GalleryEntity> list = new ArrayList<>();
         for (TimestampedString photo : (List<TimestampedString>) this.photos) {
            list.add(new GalleryEntity(photo.timestamp, photo.key));
         }
         this.presenter.galleryStore.delete(list);
      }
      return response;
   }
}
