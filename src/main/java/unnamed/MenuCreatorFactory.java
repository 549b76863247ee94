/*
 * Builds SwipeMenuCreators for SwipeMenuListView. The library calls create for each swipe menu it
 * builds, and the creator adds one delete item whose width is converted from dp with DensityUtils.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

/**
 * Swipe menus for SwipeMenuListView rows.
 */
public class MenuCreatorFactory {

    /**
     * One red "删除" (delete) item, 90 dp wide, at menu index 0.
     */
    public static SwipeMenuCreator createDeleteItemCreator(final Context context) {
        return new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // A fresh item is made on each call, so menus share no item. As the only item
                // added, it sits at index 0.
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(DensityUtils.dipToPx(context, 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
    }
}
