package unnamed;

/**
 * Single-callback view, same shape as FeedbackView but a distinct type.
 */
public interface Refreshable {
    void onRefresh();
}
