/*
 * Supplier that RxRequests runs for ClearCachePresenter; it calls clearAllCaches and yields null.
 */
package unnamed;

class ClearCacheCallback implements ValueSupplier {
    final ClearCachePresenter presenter;

    ClearCacheCallback(ClearCachePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object get() {
        presenter.clearAllCaches();
        return null;
    }
}
