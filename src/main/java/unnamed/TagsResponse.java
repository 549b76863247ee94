/*
 * Gson model whose result holds a card count, the hot tag list, the user's hobby tags, and gallery
 * photos that reuse GalleryResponse.GalleryPhoto.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsResponse extends BaseResponse {
    @SerializedName("result")
    public TagsBean bean;

    public class TagsBean {

        public int cardNum;

        @SerializedName("hotTagArray")
        public List<String> allTags;

        @SerializedName("photoes")
        public List<GalleryResponse.GalleryPhoto> galleryList;

        @SerializedName("hobbyArray")
        public List<String> myTags;
    }
}
