/*
 * Gson model whose result object holds a list of photos, read from photoesUrl, each a URL with a
 * long timestamp.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryResponse extends BaseResponse {
    @SerializedName("result")
    public GalleryPhotoList galleryList;

    public class GalleryPhotoList {
        @SerializedName("photoesUrl")
        public List<GalleryPhoto> data;
    }

    public class GalleryPhoto {
        public String url;
        public long timestamp;
    }
}
