package xiao.com.hetang.component.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.DensityUtils;
import unnamed.ResetPressedRunnable;
import unnamed.SwipeClickListener;
import unnamed.SwipeDragCallback;
import unnamed.SwipeGestureListener;
import unnamed.SwipeLongClickListener;

/**
 * A list row whose top view (the second child) slides sideways to uncover the bottom view (the
 * first child), such as a delete button. Taps and long presses on the top view count as the row's
 * while it is closed; a tap on an open row closes it.
 */
public class BGASwipeItemLayout extends RelativeLayout {

    public enum SwipeDirection {
        Left, Right
    }

    public enum Status {
        Opened, Closed, Moving
    }

    /** How far past the open position the top view may be dragged. */
    private static final float OVER_DRAG_DP = 16.0F;

    private ViewDragHelper mDragHelper;
    private GestureDetectorCompat mGestureDetector;
    private Runnable mResetPressedRunnable;

    private View mTopView;
    private View mBottomView;

    private boolean mSwipeable = true;
    private SwipeDirection mSwipeDirection = SwipeDirection.Left;
    private Status mCurrentStatus = Status.Closed;
    private int mOverDragDistance;
    private int mTopViewLeft;
    private float mDragRatio;

    public BGASwipeItemLayout(Context context) {
        this(context, null);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
        mGestureDetector = new GestureDetectorCompat(context, new SwipeGestureListener(this));
        mResetPressedRunnable = new ResetPressedRunnable(this);
        mOverDragDistance = DensityUtils.dipToPx(context, OVER_DRAG_DP);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 2) {
            throw new IllegalStateException("BGASwipeItemLayout needs a bottom and a top view");
        }
        mBottomView = getChildAt(0);
        mTopView = getChildAt(1);
        mTopView.setOnClickListener(new SwipeClickListener(this));
        mTopView.setOnLongClickListener(new SwipeLongClickListener(this));
    }

    public void setSwipeable(boolean swipeable) {
        mSwipeable = swipeable;
    }

    public void setSwipeDirection(SwipeDirection direction) {
        mSwipeDirection = direction;
    }

    public boolean isClosed() {
        return mCurrentStatus == Status.Closed;
    }

    public boolean isOpened() {
        return mCurrentStatus == Status.Opened;
    }

    /**
     * Slides the top view back over the bottom view.
     */
    public void close() {
        slideTo(closedLeft());
    }

    /**
     * Slides the top view aside to show the bottom view.
     */
    public void open() {
        int distance = getOpenDistance(this);
        slideTo(mSwipeDirection == SwipeDirection.Left ? closedLeft() - distance : closedLeft() + distance);
    }

    private void slideTo(int left) {
        if (mDragHelper.smoothSlideViewTo(mTopView, left, getPaddingTop() + getTopLayoutParams(this).topMargin)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private int closedLeft() {
        return getPaddingLeft() + getTopLayoutParams(this).leftMargin;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mCurrentStatus == Status.Closed) {
            mTopViewLeft = closedLeft();
        }
        int top = getPaddingTop() + getTopLayoutParams(this).topMargin;
        mTopView.layout(mTopViewLeft, top, mTopViewLeft + mTopView.getMeasuredWidth(),
                top + mTopView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        mDragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // The members below serve the drag callback and the gesture and click listeners.

    public static boolean isSwipeable(BGASwipeItemLayout layout) {
        return layout.mSwipeable;
    }

    public static View getTopView(BGASwipeItemLayout layout) {
        return layout.mTopView;
    }

    public static View getBottomView(BGASwipeItemLayout layout) {
        return layout.mBottomView;
    }

    public static ViewGroup.MarginLayoutParams getTopLayoutParams(BGASwipeItemLayout layout) {
        return (ViewGroup.MarginLayoutParams) layout.mTopView.getLayoutParams();
    }

    /**
     * The bottom view's width with its side margins: how far the top view moves to open.
     */
    public static int getOpenDistance(BGASwipeItemLayout layout) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.mBottomView.getLayoutParams();
        return layout.mBottomView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    public static int getOverDragDistance(BGASwipeItemLayout layout) {
        return layout.mOverDragDistance;
    }

    public static SwipeDirection getSwipeDirection(BGASwipeItemLayout layout) {
        return layout.mSwipeDirection;
    }

    public static Status getCurrentStatus(BGASwipeItemLayout layout) {
        return layout.mCurrentStatus;
    }

    public static int getTopViewLeft(BGASwipeItemLayout layout) {
        return layout.mTopViewLeft;
    }

    public static void setTopViewLeft(BGASwipeItemLayout layout, int left) {
        layout.mTopViewLeft = left;
    }

    public static float getDragRatio(BGASwipeItemLayout layout) {
        return layout.mDragRatio;
    }

    public static void setDragRatio(BGASwipeItemLayout layout, float ratio) {
        layout.mDragRatio = ratio;
    }

    public static ViewDragHelper getDragHelper(BGASwipeItemLayout layout) {
        return layout.mDragHelper;
    }

    public static Runnable getResetPressedRunnable(BGASwipeItemLayout layout) {
        return layout.mResetPressedRunnable;
    }

    /**
     * Brings the status in line with where the top view now is.
     */
    public static void dispatchSwipeEvent(BGASwipeItemLayout layout) {
        int offset = Math.abs(layout.mTopViewLeft - layout.closedLeft());
        if (offset == 0) {
            layout.mCurrentStatus = Status.Closed;
        } else if (offset >= getOpenDistance(layout)) {
            layout.mCurrentStatus = Status.Opened;
        } else {
            layout.mCurrentStatus = Status.Moving;
        }
    }

    /**
     * A swipe has begun: the long press waiting on the row must not fire.
     */
    public static void removeLongPressCallback(BGASwipeItemLayout layout) {
        layout.mTopView.cancelLongPress();
        layout.cancelLongPress();
    }

    /**
     * A tap on the top view: the row's click while closed; otherwise the row closes.
     */
    public static void handleClick(BGASwipeItemLayout layout) {
        if (layout.isClosed()) {
            layout.performClick();
        } else {
            layout.close();
        }
    }

    /**
     * A long press on the top view: the row's long click while closed.
     */
    public static void handleLongClick(BGASwipeItemLayout layout) {
        if (layout.isClosed()) {
            layout.performLongClick();
        }
    }
}
