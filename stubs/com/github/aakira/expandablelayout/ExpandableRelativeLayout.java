// Stand-in for ExpandableRelativeLayout (com.github.aakira.expandablelayout): a RelativeLayout
// that opens and closes.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Expanded means shown: the layout starts as its android:visibility says (gone = collapsed) and
 * toggle() switches between visible and gone.
 */
public class ExpandableRelativeLayout extends RelativeLayout {

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Collapses an expanded layout and expands a collapsed one.
     */
    public void toggle() {
        // The switch is instant here, by visibility alone; the library's toggle animates the
        // layout's size open or shut over a duration.
        setVisibility(isExpanded() ? GONE : VISIBLE);
    }
}
