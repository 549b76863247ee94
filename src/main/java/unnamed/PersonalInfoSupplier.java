/*
 * Builds the personal-info result without a request, from the stored account plus the cached
 * gallery and the selected tags in the tag store.
 */
package unnamed;

class PersonalInfoSupplier implements ValueSupplier<ApiResult> {
    final MyFragmentPresenter presenter;

    PersonalInfoSupplier(MyFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public ApiResult get() {
        return buildInfo();
    }

    public ApiResult buildInfo() {
        ApiResult info = new ApiResult();
        this.presenter.fillProfile(info);
        info.photos = this.presenter.galleryStore.getGallery();
        info.tags = this.presenter.tagStore.getSelected();
        return info;
    }
}
