/*
 * Runnable that clears the pressed state of the swipe item layout it was built with, so the reset
 * can be posted to run later.
 */
package unnamed;

import xiao.com.hetang.component.widget.BGASwipeItemLayout;

public class ResetPressedRunnable implements Runnable {

    private final BGASwipeItemLayout layout;

    public ResetPressedRunnable(BGASwipeItemLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setPressed(false);
    }
}
