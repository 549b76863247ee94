/*
 * Gesture listener for the swipe layout. Scrolls and flings that are mostly horizontal cancel the
 * pending long press and report the gesture as handled. Taps, long presses and double taps act
 * only while the layout is closed: they set or clear its pressed state and perform a click or a
 * long click.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import xiao.com.hetang.component.widget.BGASwipeItemLayout;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
    private final BGASwipeItemLayout layout;

    public SwipeGestureListener(BGASwipeItemLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent,
                            float distanceX, float distanceY)
    {
        // Horizontal movement counts as a swipe, so the long press must not fire. Movement that is
        // mostly vertical is left unhandled.
        if (Math.abs(distanceX) > Math.abs(distanceY))
        {
            BGASwipeItemLayout.removeLongPressCallback(layout);
            return true;
        }

        return false;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
    {
        boolean handled = false;
        if (Math.abs(velocityX) > Math.abs(velocityY))
        {
            BGASwipeItemLayout.removeLongPressCallback(layout);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        boolean shouldConsume = false;
        // Pressed state set in onSingleTapUp is cleared here. The click runs only when closed, and
        // its result decides whether the event is consumed.
        layout.setPressed(false);
        if (layout.isClosed()) {
            shouldConsume = layout.performClick();
        }
        return shouldConsume;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        boolean shouldConsume = false;
        if(layout.isClosed())
        {
            // Gives pressed feedback at once; onSingleTapConfirmed clears it once the tap is known
            // not to be a double tap.
            layout.setPressed(true);
            shouldConsume = true;
        }

        return shouldConsume;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (layout.isClosed()) {
            layout.setPressed(true);

            // The pressed look is cleared 300 ms later by the layout's posted runnable, and the
            // long click fires right away.
            layout.postDelayed(BGASwipeItemLayout.getResetPressedRunnable(layout), 300);

            layout.performLongClick();
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean shouldConsume = false;
        if(layout.isClosed())
        {
            layout.setPressed(true);
            shouldConsume = true;
        }

        return shouldConsume;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        boolean shouldConsume = false;
        if(layout.isClosed())
        {
            // Runs for the events inside a double-tap gesture and clears the pressed state that
            // onDoubleTap set.
            layout.setPressed(false);
            shouldConsume = true;
        }

        return shouldConsume;
    }
}
