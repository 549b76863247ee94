/*
 * Supplier behind HobbyTagPresenter.loadHobbyTags: get builds a HobbyTagGroups from the
 * presenter's SelectableStore, logs it and returns it as the emitted value.
 */
package unnamed;

class ProfileInfoSupplier implements ValueSupplier {
    final HobbyTagPresenter presenter;

    ProfileInfoSupplier(HobbyTagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object get() {
        return buildProfile();
    }

    /**
     * selected and unselected come from the store's entries of the same kind.
     */
    public HobbyTagGroups buildProfile() {
        HobbyTagGroups profile = new HobbyTagGroups();
        profile.selected = presenter.userCache.getSelected();
        profile.unselected = presenter.userCache.getUnselected();
        LogUtil.logObject(profile);
        return profile;
    }
}
