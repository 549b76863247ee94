/*
 * Callbacks for showing gallery options and reporting a selection's result.
 */
package unnamed;

import java.util.List;

public interface SelectView {
    void showOptions(List<GalleryEntity> options);
    void onSelect(ApiResult result);
}
