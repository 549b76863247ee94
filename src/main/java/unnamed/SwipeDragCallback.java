/*
 * ViewDragHelper callback that lets the layout's top view move only horizontally. It moves from
 * its rest position out to the open distance plus the over-drag distance in the swipe direction.
 * On each move it stores the new left, derives a drag ratio from 0 to 1, fades the bottom view
 * from alpha 0.1 to 1 and dispatches a swipe event. On release it picks the open or closed
 * position from the fling velocity, the current status and the ratio, and asks the drag helper to
 * settle there. All shared state is read and written through BGASwipeItemLayout's static
 * accessors.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import xiao.com.hetang.component.widget.BGASwipeItemLayout;

/**
 * 重写ViewDragHelper.Callback
 */
public class SwipeDragCallback extends ViewDragHelper.Callback
{
    private final BGASwipeItemLayout layout;

    public SwipeDragCallback(BGASwipeItemLayout layout) {
        this.layout = layout;
    }


    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Only the top view can be captured, and only while the layout is swipeable.
        return BGASwipeItemLayout.isSwipeable(layout) && child == BGASwipeItemLayout.getTopView(layout);
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        // A zero vertical range, together with the vertical clamp below, pins the view at its rest
        // top whatever dy is.
        return 0;
    }
    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return layout.getPaddingTop() + BGASwipeItemLayout.getTopLayoutParams(layout).topMargin;
    }


    @Override
    public int getViewHorizontalDragRange(View child) {
        return BGASwipeItemLayout.getOpenDistance(layout) + BGASwipeItemLayout.getOverDragDistance(layout);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // Example with padding 0, margin 0, open distance 200 and over-drag 50, swiping Left: min
        // is -250 and max is 0, so a drag to -300 clamps to -250.
        int minLeft = 0;
        int maxLeft = 0;
        if (BGASwipeItemLayout.getSwipeDirection(layout) == BGASwipeItemLayout.SwipeDirection.Left) {
            minLeft = layout.getPaddingLeft() + BGASwipeItemLayout.getTopLayoutParams(layout).leftMargin
                    - (BGASwipeItemLayout.getOpenDistance(layout) + BGASwipeItemLayout.getOverDragDistance(layout));
            maxLeft = layout.getPaddingLeft() + BGASwipeItemLayout.getTopLayoutParams(layout).leftMargin;
        } else {
            minLeft = layout.getPaddingLeft() + BGASwipeItemLayout.getTopLayoutParams(layout).leftMargin;
            maxLeft = layout.getPaddingLeft() + BGASwipeItemLayout.getTopLayoutParams(layout).leftMargin
                    + (BGASwipeItemLayout.getOpenDistance(layout) + BGASwipeItemLayout.getOverDragDistance(layout));
        }

        return Math.min(Math.max(minLeft, left), maxLeft);
    }


    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        BGASwipeItemLayout.setTopViewLeft(layout, left);

        // Distance from the rest left. Past the open distance (over-drag) the ratio is capped at
        // 1. For example, an offset of 100 with an open distance of 200 gives a ratio of 0.5.
        int offset = Math.abs(BGASwipeItemLayout.getTopViewLeft(layout)
                - (layout.getPaddingLeft() + BGASwipeItemLayout.getTopLayoutParams(layout).leftMargin));
        if (offset > BGASwipeItemLayout.getOpenDistance(layout)) {
            BGASwipeItemLayout.setDragRatio(layout, 1.0f);
        } else {
            BGASwipeItemLayout.setDragRatio(layout, offset * 1.0f / BGASwipeItemLayout.getOpenDistance(layout));
        }

        // Maps the ratio 0..1 onto alpha 0.1..1, so a ratio of 0.5 gives 0.55 and the bottom view
        // never fully disappears.
        float alpha = 0.9f * (BGASwipeItemLayout.getDragRatio(layout)) + 0.1f;

        ViewCompat.setAlpha(BGASwipeItemLayout.getBottomView(layout), alpha);

       BGASwipeItemLayout.dispatchSwipeEvent(layout);

        // Redraws and re-lays out the layout so children follow the new top view left.
        layout.invalidate();
        layout.requestLayout();
    }


    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel)
    {
        // Starts from the closed rest position; each branch that opens shifts it by exactly the
        // open distance.
        int finalLeft = layout.getPaddingLeft() + BGASwipeItemLayout.getTopLayoutParams(layout).leftMargin;
        if (BGASwipeItemLayout.getSwipeDirection(layout) == BGASwipeItemLayout.SwipeDirection.Left) {
            // ViewDragHelper reports velocity in pixels per second. A leftward fling faster than
            // 400 always opens, and a rightward fling of 400 or more always closes. Slower
            // releases open a closed item once the ratio is at least 0.3, and keep an opened item
            // open only while the ratio is at least 0.7. So an opened item dragged back to 0.6
            // closes.
            if (xvel < -400.0f) {
                finalLeft -= BGASwipeItemLayout.getOpenDistance(layout); //向左滑超过阈值
            } else if (xvel < 400.0f && BGASwipeItemLayout.getCurrentStatus(layout) == BGASwipeItemLayout.Status.Closed
                    && BGASwipeItemLayout.getDragRatio(layout) >= 0.3f) {
                finalLeft -= BGASwipeItemLayout.getOpenDistance(layout);
            } else if (xvel < 400.0f && BGASwipeItemLayout.getCurrentStatus(layout) == BGASwipeItemLayout.Status.Opened
                    && BGASwipeItemLayout.getDragRatio(layout) >= 0.7f) {
                finalLeft -= BGASwipeItemLayout.getOpenDistance(layout);
            }
        } else {
            // Mirror of the Left case with velocity signs flipped and the open position to the
            // right.
            if (xvel > 400.0f) {
                finalLeft += BGASwipeItemLayout.getOpenDistance(layout); //向右滑超过阈值
            } else if (xvel > -400.0f && BGASwipeItemLayout.getCurrentStatus(layout) == BGASwipeItemLayout.Status.Closed
                    && BGASwipeItemLayout.getDragRatio(layout) >= 0.3f) {
                finalLeft += BGASwipeItemLayout.getOpenDistance(layout);
            } else if (xvel > -400.0f && BGASwipeItemLayout.getCurrentStatus(layout) == BGASwipeItemLayout.Status.Opened
                    && BGASwipeItemLayout.getDragRatio(layout) >= 0.7f) {
                finalLeft += BGASwipeItemLayout.getOpenDistance(layout);
            }
        }

        // Settles horizontally while keeping the rest vertical position.
        BGASwipeItemLayout.getDragHelper(layout).settleCapturedViewAt(finalLeft,
                layout.getPaddingTop() + BGASwipeItemLayout.getTopLayoutParams(layout).topMargin);

        // Requests a redraw on the next animation frame so the settle animation can move forward.
        ViewCompat.postInvalidateOnAnimation(layout);
    }
}
