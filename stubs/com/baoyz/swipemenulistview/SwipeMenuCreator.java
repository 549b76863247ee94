// Stand-in for SwipeMenuCreator (com.baoyz.swipemenulistview).
package com.baoyz.swipemenulistview;

/**
 * Fills the menu of each row of a SwipeMenuListView.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
