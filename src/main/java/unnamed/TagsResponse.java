package unnamed;

import java.util.List;

public class TagsResponse extends BaseResponse {
    @SerializedName(a = "result")
    public TagsBean bean;

    public class TagsBean {

        public int cardNum;

        /**
         * hotTagArray fills allTags and hobbyArray fills myTags; both are string lists.
         */
        @SerializedName(a = "hotTagArray")
        public List<String> allTags;

        @SerializedName(a = "photoes")
        public List<GalleryResponse.GalleryPhoto> galleryList;

        @SerializedName(a = "hobbyArray")
        public List<String> myTags;
    }
}
