/*
 * Lets a ScrollView nested inside another one scroll on its own. When a touch goes down it asks
 * the registered parent to stop intercepting, and on lift or cancel it allows interception again,
 * so a drag here need not move the outer view.
 */
package xiao.com.hetang.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scrolling text area inside another ScrollView: while a finger is on it, the outer one leaves
 * the scrolling to it.
 */
public class ScrollViewEdit extends ScrollView {

    /**
     * Outer scroll view to hold back; null until setParentScrollview is called.
     */
    private ScrollView parentScrollView;

    public ScrollViewEdit(Context context) {
        super(context);
    }

    public ScrollViewEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParentScrollview(ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no parent set, touches get only the default ScrollView handling.
        if (parentScrollView != null) {
            int action = ev.getActionMasked();
            // A ViewGroup clears its disallow flag at each new down, so the request must be made
            // again for every gesture.
            if (action == MotionEvent.ACTION_DOWN) {
                parentScrollView.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parentScrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Whether this view intercepts still rests with ScrollView; only the parent's flag changes
        // here.
        return super.onInterceptTouchEvent(ev);
    }
}
