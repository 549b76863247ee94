package unnamed;

/**
 * onRefresh fires only after an upload answered with state code 200.
 */
public interface PhotoScanView {
    void onRefresh();
}
