/*
 * Long-click listener that passes the long click to BGASwipeItemLayout.handleLongClick for its
 * layout. It always returns true, so the long click counts as consumed.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.component.widget.BGASwipeItemLayout;

public class SwipeLongClickListener implements View.OnLongClickListener {
    final BGASwipeItemLayout layout;

    public SwipeLongClickListener(BGASwipeItemLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onLongClick(View v) {
        BGASwipeItemLayout.handleLongClick(layout);
        return true;
    }
}
