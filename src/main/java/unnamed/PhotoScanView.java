package unnamed;

/**
 * onRefresh fires only after a deletion answered with state code 200.
 */
public interface PhotoScanView {
    void onRefresh();
}
