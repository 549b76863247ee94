/*
 * Declares one callback, onRefresh, that a presenter calls on its view.
 */
package unnamed;

/**
 * Single-callback view, same shape as Refreshable but a distinct type.
 */
public interface FeedbackView {
    void onRefresh();
}
