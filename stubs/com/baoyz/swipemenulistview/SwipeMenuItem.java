// Stand-in for SwipeMenuItem (com.baoyz.swipemenulistview): one button of a swipe menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Title, icon, colours and width (in px) of one menu button; title size is in sp.
 */
public class SwipeMenuItem {
    private final Context context;
    private String title;
    private int titleColor = Color.WHITE;
    private int titleSize = 16;
    private Drawable icon;
    private Drawable background;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(int resId) {
        icon = context.getResources().getDrawable(resId, context.getTheme());
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
