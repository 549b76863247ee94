/*
 * Attaches the row views of a DynamicHolder. bind looks up each view by id in source, casts it to
 * its field type and stores it on target, and it also sets the delete icon's click listener.
 * unbind clears the same five fields. findRequiredView and castView throw with the quoted
 * description when a view is missing or has the wrong type, so every id must exist in the row
 * layout.
 */
package xiao.com.hetang.adapter.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import unnamed.DynamicDeleteClickListener;

import xiao.com.hetang.R;

public class DynamicHolder$$ViewBinder<T extends DynamicHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_time, "field 'mTimeText'");
        target.mTimeText = finder.castView(view, R.id.text_time, "field 'mTimeText'");
        view = finder.findRequiredView(source, R.id.expand_text_view, "field 'mContentText'");
        target.mContentText = finder.castView(view,R.id.expand_text_view, "field 'mContentText'");
        view = finder.findRequiredView(source, R.id.img_card, "field 'mCardImg'");
        target.mCardImg = finder.castView(view, R.id.img_card, "field 'mCardImg'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'mDeleteImg' and method 'onDelete'");
        target.mDeleteImg = finder.castView(view, R.id.img_delete, "field 'mDeleteImg'");
        // This must run before view is reassigned on the next line, because the listener goes on
        // the img_delete view that view holds at this point.
        view.setOnClickListener(new DynamicDeleteClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_card_image, "field 'mCardImageLayout'");
        target.mCardImageLayout = finder.castView(view, R.id.rl_card_image, "field 'mCardImageLayout'");
    }

    @Override public void unbind(T target) {
        target.mTimeText = null;
        target.mContentText = null;
        target.mCardImg = null;
        target.mDeleteImg = null;
        target.mCardImageLayout = null;
    }
}
