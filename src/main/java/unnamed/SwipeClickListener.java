/*
 * Click listener that passes every click to BGASwipeItemLayout.handleClick for its layout,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.component.widget.BGASwipeItemLayout;

public class SwipeClickListener implements View.OnClickListener {
    final  BGASwipeItemLayout layout;

    public SwipeClickListener(BGASwipeItemLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        BGASwipeItemLayout.handleClick(layout);
    }


}
