/*
 * Backs the profile tab. It builds an ApiResult from the stored account, adds the cached gallery
 * and tags or a server reply, uploads photo keys and counts stored cards. The fill methods all
 * write into one shared ApiResult, and fillProfile runs first. fillGallery and fillTags also
 * refresh the gallery cache and the tag store as they fill. Upload replies pass through
 * GalleryListMapper, which sorts them with GalleryTimeComparator and saves them to galleryStore.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.trello.rxlifecycle.FragmentEvent;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xiao.com.hetang.fragment.main.MyFragment;

public class MyFragmentPresenter extends BaseApiPresenter {
    private MyFragment fragment;
    /**
     * Read by PersonalInfoSupplier and written by GalleryListMapper.
     */
    CacheManager galleryStore;
    /**
     * Holds every known tag with its selected flag. fillTags replaces it, and PersonalInfoSupplier
     * reads the selected tags from it.
     */
    SelectableStore tagStore;
    private DynamicStore dynamicStore;

    public MyFragmentPresenter(MyFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
        this.galleryStore = CacheManager.getInstance();
        this.tagStore = SelectableStore.getInstance();
        this.dynamicStore = DynamicStore.getInstance();
    }

    public void loadPersonalInfo(ErrorHandlingSubscriber<ApiResult> callback) {
        // Builds the result locally through PersonalInfoSupplier, from the account and the caches.
        // No request is sent.
        RxRequests.execute(this.fragment, callback, new PersonalInfoSupplier(this), false);
    }

    /**
     * Fills only the account fields, so photos and tags stay unset, unlike in
     * PersonalInfoSupplier.
     */
    public ApiResult buildPersonalInfo() {
        ApiResult info = new ApiResult();
        fillProfile(info);
        return info;
    }

    public void loadGalleryInfo(ErrorHandlingSubscriber<ApiResult> callback) {
        String bId = getBId();
        if (TextUtils.isEmpty(bId)) {
            // Without a bId the callback gets an error and nothing is sent.
            callback.onError(ApiException.bIdError());
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("bId", bId);

        addCommonParams(param);
        // PersonalInfoMapper merges the reply into a result built from the stored account.
        RxRequests.executeMappedWithLifecycle(
                this.fragment, this.apiService.getMyInfo(param), new PersonalInfoMapper(this), callback, false
        );
    }

    public void fillProfile(ApiResult info) {
        // getAccount() must return non-null, because every line below dereferences account.
        AccountEntity account = getAccount();

        RegionDictionary regionDictionary = RegionDictionary.getInstance();

        info.hetangId = account.heTangId;
        info.avatarUrl = account.headImage;
        info.nickName = account.nickName;
        // The string holds whatever TimeUtils.getTimeOrDefault returns for the birthday, with -1L
        // given as the default.
        info.birthday = "" + TimeUtils.getTimeOrDefault(account.birthday, -1L);
        // An empty birthday leaves age as an empty string, and getAge is not called.
        info.age = TextUtils.isEmpty(account.birthday) ? "" : "" + TimeUtils.getAge(account.birthday, 0);
        info.height = account.height;
        info.profession = account.occupation;
        info.education = regionDictionary.getEducationName(account.educationId);
        info.hometown = regionDictionary.getRegionName(account.birthPlaceProvinceId, account.birthPlaceCityId);
        info.introduction = account.introduction;
        info.realName = account.realName;
        info.idNumber = account.idCardNumber;
        info.idCardAuthSuccTime = account.idCardAuthSuccTime;
        info.idCardAuthStatus = account.idCardAuthStatus;
    }

    void fillGallery(ApiResult info, List<GalleryResponse.GalleryPhoto> allPhotos) {
        // A null or empty list leaves info.photos and the gallery cache unchanged.
        if (allPhotos == null || allPhotos.size() <= 0) {
            return;
        }

        // keeps at most the first 12 photos
        List<GalleryEntity> list = new ArrayList<>();
        int index;
        // Stops at 12 or at the list size, whichever is smaller. With 5 photos all 5 are copied,
        // and with 20 photos indices 0 to 11 are copied.
        for (index = 0; index < 12 && index < allPhotos.size(); index++) {
            GalleryEntity galleryPhoto = new GalleryEntity();
            galleryPhoto.url = allPhotos.get(index).url;
            galleryPhoto.imageUploadTime = allPhotos.get(index).timestamp;
            list.add(galleryPhoto);
        }


        info.photos = list;
        // The cache is replaced with the shortened list, so on this path it holds at most 12
        // entries.
        CacheManager.getInstance().replaceGallery(list);
    }

    final void fillTags(ApiResult info, List<String> myTags, List<String> allTags) {
        int i;
        // Maps each tag name to whether it is selected. It is a HashMap, so allTagList does not
        // keep the order of allTags.
        Map<String, Boolean> allTagMap = new HashMap<>();
        List<HobbyTag> allTagList = new ArrayList<>();
        List<HobbyTag> myTagList = new ArrayList<>();
        if (allTags != null && allTags.size() > 0) {
            for (i = 0; i < allTags.size(); i++) {
                // Duplicate names in allTags collapse into one entry.
                allTagMap.put(allTags.get(i), false);
            }
        }

        if (myTags != null && myTags.size() > 0) {
            for (i = 0; i < myTags.size(); i++) {
                String tag = myTags.get(i);
                myTagList.add(new HobbyTag(tag, true));
                // A selected tag that is missing from allTags is still put in the map, so it also
                // shows up in allTagList.
                allTagMap.put(tag, true);
            }
        }

        for (String key : allTagMap.keySet()) {
            boolean selected = allTagMap.get(key);
            allTagList.add(new HobbyTag(key, selected));
        }

        // An empty map leaves the tag store as it was rather than clearing it.
        if (allTagList.size() > 0) {
            this.tagStore.replaceAll(allTagList);
        }

        // info.tags holds only the selected tags, in myTags order, and duplicates are kept.
        info.tags = myTagList;
    }

    public int getCardCount() {
        return this.dynamicStore.countCards();
    }

    public void uploadPhotos(List<UploadItem> photoList, ErrorHandlingSubscriber<List<GalleryEntity>> callback) {
        String bId = getBId();
        // Unlike loadGalleryInfo, a missing bId is only logged, and the callback is never called.
        if (TextUtils.isEmpty(bId)) {
            LogUtil.logMessage("bId == null");
            return;
        }

        // A null or empty list also returns without calling the callback.
        if (photoList == null || photoList.size() <= 0) {
            return;
        }

        Map<String, String> param = new HashMap();
        param.put("bId", bId);

        JSONArray photoArray = new JSONArray();
        for (UploadItem photo : photoList) {
            // Only each item's remoteKey is sent, all of them as one JSON array string under
            // photoesUrl.
            photoArray.put(photo.remoteKey);
        }

        param.put("photoesUrl", photoArray.toString());
        addCommonParams(param);
        // The reply is mapped on the io scheduler, where GalleryListMapper writes the gallery
        // store, then delivered on the main thread. A non-200 reply reaches the callback as null.
        this.apiService.uploadPhotoes(param).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.fragment.<GalleryResponse>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(Schedulers.io())
                .map(new GalleryListMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Copies url and timestamp into new entities, in list order. A null list throws.
     */
    List<GalleryEntity> toGalleryPhotos(List<GalleryResponse.GalleryPhoto> list) {
        List<GalleryEntity> result = new ArrayList<>();
        for (GalleryResponse.GalleryPhoto photo : list) {
            GalleryEntity entity = new GalleryEntity();
            entity.url = photo.url;
            entity.imageUploadTime = photo.timestamp;
            result.add(entity);
        }
        return result;
    }

    // orders photos newest first
    class GalleryTimeComparator implements Comparator<GalleryResponse.GalleryPhoto> {
        public int compare(GalleryResponse.GalleryPhoto photo1, GalleryResponse.GalleryPhoto photo2) {
            return compareByTimestamp(photo1, photo2);
        }

        /**
         * Larger timestamps sort first. For example, photo1=200 and photo2=100 gives -1, so photo1
         * comes before photo2. Equal timestamps give 0.
         */
        public int compareByTimestamp(GalleryResponse.GalleryPhoto photo1, GalleryResponse.GalleryPhoto photo2) {
            long diff = photo1.timestamp - photo2.timestamp;
            if (diff < 0) {
                return 1;
            } else if (diff > 0) {
                return -1;
            }
            return 0;
        }
    }

}
