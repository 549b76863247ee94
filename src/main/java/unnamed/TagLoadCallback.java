/*
 * Passes loaded hobby tag groups to the tag view; it shows no loading, and failures make no view
 * call.
 */
package unnamed;

class TagLoadCallback extends ErrorHandlingSubscriber<HobbyTagGroups> {

    final TagPresenter presenter;

    TagLoadCallback(TagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    protected void onSuccess(HobbyTagGroups result) {
        presenter.view.showTag(result);
    }

    @Override
    protected void onFailure(int errorCode, String message) {
    }
}
