package unnamed;

/**
 * Runs quietly: no request registration or clearing, and failures give no feedback.
 */
class TagLoadCallback extends ErrorHandlingSubscriber<ContactGroups> {

    final TagPresenter presenter;

    TagLoadCallback(TagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    protected void onSuccess(ContactGroups result) {
        presenter.view.showTag(result);
    }

    @Override
    protected void onFailure(int errorCode, String message) {
    }
}
