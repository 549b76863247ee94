/*
 * Refreshes the stored account from the server for WelcomeActivity when a bId exists. The request
 * and WelcomeAccountMapper both run on io threads, so saving the account and gallery happens off
 * the main thread. Only WelcomeSubscriber receives on the main thread.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xiao.com.hetang.activity.WelcomeActivity;

public class WelcomePresenter extends BaseLoginPresenter {
    private WelcomeActivity activity;

    public WelcomePresenter(WelcomeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void fetchWelcomeData() {
        String accId = getBId();
        // With no bId, nothing is requested.
        if (!TextUtils.isEmpty(accId)) {
            Map<String, String> params = new HashMap();
            params.put("bId", accId);
            addCommonParams(params);
            apiService.getClientAllInfo(params).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).map(new WelcomeAccountMapper(this))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new WelcomeSubscriber(this));
        }
    }

    /**
     * Keeps at most the first 12 photos: a gallery of 15 saves 12 and one of 5 saves 5, while a
     * null or empty gallery leaves the cached gallery untouched.
     */
    void saveGalleryImages(List<GalleryResponse.GalleryPhoto> gallery) {
        if (gallery != null && gallery.size() > 0) {
            List<GalleryEntity> photos = new ArrayList();
            for (int i = 0; i < 12 && i < gallery.size(); i++) {
                GalleryEntity photo = new GalleryEntity();
                photo.url = gallery.get(i).url;
                photo.imageUploadTime = gallery.get(i).timestamp;
                photos.add(photo);
            }
            CacheManager.getInstance().saveGallery(photos);
        }
    }
}
