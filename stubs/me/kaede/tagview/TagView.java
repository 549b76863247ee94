// Stand-in for TagView (me.kaede.tagview): a view that lays out tags in rows.
package me.kaede.tagview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnTagClickListener;
import unnamed.OnTagDeleteListener;
import unnamed.StyleConfig;

/**
 * Lays its tags out left to right, wrapping into new rows. Each tag is one child: a row holding a
 * TextView with the tag's text and, for a deletable tag, a TextView "×". A tap on a tag tells the
 * click listener; a tap on "×" removes the tag and tells the delete listener.
 */
public class TagView extends ViewGroup {
    private final List<StyleConfig> tags = new ArrayList<>();
    private final int spacing;
    private OnTagClickListener clickListener;
    private OnTagDeleteListener deleteListener;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(5);
    }

    /**
     * Tags take taps only while a click listener is set; otherwise taps reach the views behind.
     */
    public void setOnTagClickListener(OnTagClickListener listener) {
        clickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(listener != null);
        }
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        deleteListener = listener;
    }

    public void addTag(StyleConfig tag) {
        tags.add(tag);
        addView(createTagView(tag));
    }

    /**
     * Removes the tag at position.
     */
    public void remove(int position) {
        tags.remove(position);
        removeViewAt(position);
    }

    public void removeAll() {
        tags.clear();
        removeAllViews();
    }

    /**
     * A copy of the tags in their shown order.
     */
    public List<StyleConfig> getTags() {
        return new ArrayList<>(tags);
    }

    private View createTagView(final StyleConfig tag) {
        LinearLayout item = new LinearLayout(getContext());
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(8), dp(3), dp(8), dp(3));
        GradientDrawable background = new GradientDrawable();
        background.setColor(tag.backgroundColor);
        background.setCornerRadius(dp(tag.cornerRadius));
        background.setStroke(dp(tag.borderWidth), tag.borderColor);
        item.setBackground(background);

        TextView text = new TextView(getContext());
        text.setText(tag.tag);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.textSize);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.END);
        if (tag.pressedTextColor != 0) {
            text.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{tag.pressedTextColor, tag.textColor}));
            text.setDuplicateParentStateEnabled(true);
        } else {
            text.setTextColor(tag.textColor);
        }
        item.addView(text);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = tags.indexOf(tag);
                if (clickListener != null && position >= 0) {
                    clickListener.onTagSelected(tag, position);
                }
            }
        });
        item.setClickable(clickListener != null);

        if (tag.isDeletable) {
            TextView cancel = new TextView(getContext());
            cancel.setText("×");
            cancel.setTextColor(tag.cancelColor);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.textSize);
            cancel.setPadding(dp(6), 0, 0, 0);
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = tags.indexOf(tag);
                    if (position < 0) {
                        return;
                    }
                    remove(position);
                    if (deleteListener != null) {
                        deleteListener.onTagDeleted(tag, position);
                    }
                }
            });
            item.addView(cancel);
        }
        return item;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = maxWidth == Integer.MAX_VALUE ? maxWidth
                : Math.max(0, maxWidth - getPaddingLeft() - getPaddingRight());
        int childWidthSpec = innerWidth == Integer.MAX_VALUE
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST);
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > innerWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth
                : Math.min(maxWidth, widest + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > innerWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            child.layout(left, y, left + w, y + child.getMeasuredHeight());
            x += w + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
