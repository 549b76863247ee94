package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * Scroller backed by OverScroller, so fling honours overX and overY.
 */
@TargetApi(value = 9)
public class OverScrollerCompat extends ScrollerBase {
    /**
     * When set, the next computeScrollOffset takes one extra step and discards it before
     * reporting.
     */
    private boolean needsSettle;
    protected final OverScroller scroller;

    public OverScrollerCompat(Context context) {
        needsSettle = false;
        scroller = new OverScroller(context);
    }

    /**
     * Advances the animation; returns false once it has finished.
     */
    @Override
    public boolean computeScrollOffset() {
        // The flag is cleared here, so the extra step happens at most once per setting.
        if (needsSettle) {
            scroller.computeScrollOffset();
            needsSettle = false;
        }
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX,
                      int maxX, int minY, int maxY, int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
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
