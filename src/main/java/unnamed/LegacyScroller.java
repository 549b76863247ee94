package unnamed;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller for platforms without OverScroller, built on android.widget.Scroller.
 */
public class LegacyScroller extends ScrollerBase {

    private final Scroller scroller;

    public LegacyScroller(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    /**
     * overX and overY are accepted to match ScrollerBase but ignored. Scroller.fling takes no
     * overscroll bounds, so the fling stops at the min and max limits.
     */
    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX,
                      int maxX, int minY, int maxY, int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

}
