/*
 * Turns a hearted-user reply into one HeartItem per user, each stamped with the single timestamp
 * of the whole reply.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class HeartListMapper implements Func1<HeartedUserResponse,List<HeartItem>> {
   final MyHeartPresenter presenter;

   HeartListMapper(MyHeartPresenter presenter) {
      this.presenter = presenter;
   }

   public List<HeartItem> call(HeartedUserResponse response) {
      return mapHeartList(response);
   }

   public List<HeartItem> mapHeartList(HeartedUserResponse response) {
      if (response.stateCode == 200) {
         List<HeartItem> list = new ArrayList<>();
         // On code 200, data must be non-null, because the for-each throws on null.
         for (HeartedUserResponse.HeartedUser user : response.data) {
            list.add(new HeartItem(user, response.timestamp));
         }
         return list;
      }
      // Codes other than 200 yield null, not an empty list.
      return null;
   }
}
