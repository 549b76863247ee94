/*
 * Turns the reply to a photo upload into gallery entries, newest first, and saves them through the
 * presenter's gallery store.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

class GalleryListMapper implements Func1<GalleryResponse,List<GalleryEntity>> {
   final MyFragmentPresenter presenter;

   GalleryListMapper(MyFragmentPresenter presenter) {
      this.presenter = presenter;
   }

   public List<GalleryEntity> call(GalleryResponse response) {
      return mapGalleryList(response);
   }

   public List<GalleryEntity> mapGalleryList(GalleryResponse response) {
      // Any other code, or a missing galleryList or data, yields null and saves nothing.
      if (response.stateCode == 200 && response.galleryList != null && response.galleryList.data != null) {
         List<GalleryResponse.GalleryPhoto> allPhotos = response.galleryList.data;
         // Sorts the response's own list in place, so the saved order is by descending timestamp.
         Collections.sort(allPhotos, this.presenter.new GalleryTimeComparator());
         List<GalleryEntity> list = this.presenter.toGalleryPhotos(allPhotos);
         this.presenter.galleryStore.saveGallery(list);
         return list;
      }
      return null;
   }
}
