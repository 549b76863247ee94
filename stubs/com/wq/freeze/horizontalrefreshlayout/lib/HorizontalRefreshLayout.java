// Stand-in for HorizontalRefreshLayout (com.wq.freeze.horizontalrefreshlayout.lib): pull a
// horizontal list past either edge to refresh or load more.
package com.wq.freeze.horizontalrefreshlayout.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.HorizontalRefreshCallback;
import unnamed.HorizontalRefreshHeader;

/**
 * Holds one horizontally scrolling child. While enabled, a drag right with the child at its start
 * (or left with it at its end) moves the child at half speed and shows that side's header; a
 * release past the trigger distance tells the callback.
 */
public class HorizontalRefreshLayout extends FrameLayout {
    /** Side index of setRefreshHeader: the start (left) edge. */
    private static final int START = 0;
    /** Pull distance, in dp, that triggers on release. */
    private static final int TRIGGER_DP = 64;

    private final int touchSlop;
    private final int triggerDistance;
    private final HorizontalRefreshHeader[] headers = new HorizontalRefreshHeader[2];
    private HorizontalRefreshCallback callback;
    private boolean enabled;
    private View content;
    private float downX;
    /** +1 while pulling from the start edge, -1 from the end edge, 0 otherwise. */
    private int pullDirection;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    /**
     * This stand-in has one behaviour (both edges, as mode 0 that the app passes); the mode is
     * accepted as given.
     */
    public void setRefreshMode(int mode) {
    }

    /**
     * Puts header at the start (side 0) or end (side 1) edge; it shows only during a pull there.
     */
    public void setRefreshHeader(HorizontalRefreshHeader header, int side) {
        int index = side == START ? 0 : 1;
        if (headers[index] != null) {
            removeView(headers[index]);
        }
        headers[index] = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                (index == 0 ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL));
    }

    public void setRefreshCallback(HorizontalRefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * Starts a refresh at the start edge (true) or the end edge (false) as a pull there does.
     */
    public void startAutoRefresh(boolean start) {
        if (callback == null) {
            return;
        }
        if (start) {
            callback.onHorizontalRefresh();
        } else {
            callback.onHorizontalLoadMore();
        }
    }

    private View getContent() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof HorizontalRefreshHeader)) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View view = getContent();
        if (!enabled || view == null || callback == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (dx > touchSlop && !view.canScrollHorizontally(-1)) {
                    pullDirection = 1;
                } else if (dx < -touchSlop && !view.canScrollHorizontally(1)) {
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
        View view = getContent();
        if (!enabled || view == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullDirection == 0) {
                    onInterceptTouchEvent(ev);
                }
                if (pullDirection != 0) {
                    float dx = ev.getX() - downX;
                    view.setTranslationX(pullDirection > 0 ? Math.max(dx, 0) / 2 : Math.min(dx, 0) / 2);
                    showHeader(pullDirection > 0 ? headers[0] : headers[1]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = Math.abs(view.getTranslationX()) * 2;
                view.setTranslationX(0);
                showHeader(null);
                int direction = pullDirection;
                pullDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && direction != 0
                        && pulled >= triggerDistance) {
                    startAutoRefresh(direction > 0);
                }
                return true;
            default:
                return true;
        }
    }

    private void showHeader(HorizontalRefreshHeader shown) {
        for (HorizontalRefreshHeader header : headers) {
            if (header != null) {
                header.setVisibility(header == shown ? VISIBLE : GONE);
            }
        }
    }
}
