package unnamed;

/**
 * The love-view screen as its presenter sees it.
 */
public interface IntroductionView {
    /**
     * The text was saved.
     */
    void onRefresh();
}
