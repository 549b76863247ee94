package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

/**
 * Same OverScroller behaviour, minus the settle step.
 */
@TargetApi(value = 14)
public class ApiFourteenScrollerCompat extends OverScrollerCompat {

    public ApiFourteenScrollerCompat(Context context) {
        super(context);
    }

    /**
     * Always advances exactly one step.
     */
    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

}
