// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): pull to refresh and pull up to
// load more around one scrolling child.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.LoadMoreListener;
import unnamed.RefreshListener;

/**
 * Holds the scrolling view with id {@code swipe_target} (or its first child). A pull down while the
 * target is at its top starts a refresh; a pull up while it is at its end starts a load-more. The
 * target follows the finger at half speed and springs back on release.
 */
public class SwipeToLoadLayout extends FrameLayout {
    /** Pull distance, in dp, that starts a refresh or load-more on release. */
    private static final int TRIGGER_DP = 64;

    private final int touchSlop;
    private final int triggerDistance;
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private View target;
    private float downY;
    /** +1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pullDirection;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * While disabled, pulling up does nothing and setLoadingMore(true) is ignored.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * true starts a refresh and calls the refresh listener, as a pull does (nothing happens if one
     * is already running); false ends it.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            this.refreshing = false;
            return;
        }
        if (this.refreshing || loadingMore) {
            return;
        }
        this.refreshing = true;
        if (refreshListener != null) {
            // The listener is called at once inside this call in this stub. The real
            // SwipeToLoadLayout first scrolls its refresh header into place and calls its listener
            // when that scroll ends.
            refreshListener.onRefreshRequested();
        }
    }

    /**
     * true starts a load-more and calls the load-more listener, as a pull up does; false ends it.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (!loadingMore) {
            this.loadingMore = false;
            return;
        }
        if (this.loadingMore || refreshing || !loadMoreEnabled) {
            return;
        }
        this.loadingMore = true;
        if (loadMoreListener != null) {
            // Also called at once here, where the real layout waits for its load-more footer's
            // scroll to finish.
            loadMoreListener.onLoadMoreRequested();
        }
    }

    private View getTarget() {
        if (target == null) {
            int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
            target = id != 0 ? findViewById(id) : null;
            if (target == null && getChildCount() > 0) {
                target = getChildAt(0);
            }
        }
        return target;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View view = getTarget();
        if (view == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshListener != null && !view.canScrollVertically(-1)) {
                    pullDirection = 1;
                } else if (dy < -touchSlop && loadMoreEnabled && loadMoreListener != null
                        && !view.canScrollVertically(1)) {
                    pullDirection = -1;
                }
                break;
            default:
                break;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View view = getTarget();
        if (view == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the press: keep the gesture to watch for a pull.
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    onInterceptTouchEvent(ev);
                }
                if (pullDirection != 0) {
                    float dy = ev.getY() - downY;
                    // Only the pull in the gesture's own direction moves the target.
                    view.setTranslationY(pullDirection > 0 ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = Math.abs(view.getTranslationY()) * 2;
                view.setTranslationY(0);
                int direction = pullDirection;
                pullDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= triggerDistance) {
                    if (direction > 0) {
                        setRefreshing(true);
                    } else if (direction < 0) {
                        setLoadingMore(true);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
