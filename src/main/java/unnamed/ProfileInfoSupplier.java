package unnamed;

/**
 * Builds a profile snapshot from the presenter's SelectableStore.
 */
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
     * friends come from the selected entries and strangers from the unselected ones.
     */
    public ContactGroups buildProfile() {
        ContactGroups profile = new ContactGroups();
        profile.friends = presenter.userCache.getSelected();
        profile.strangers = presenter.userCache.getUnselected();
        LogUtil.logObject(profile);
        return profile;
    }
}
