/*
 * Connects VisitActivity's four view fields to the views in its layout, then clears them again.
 * bind finds each id with findRequiredView, casts the view to the field's type with castView and
 * stores it on the target. unbind sets the same four fields to null, so the activity no longer
 * holds the views.
 */
package xiao.com.hetang.activity.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import xiao.com.hetang.R;

public class VisitActivity$$ViewBinder<T extends VisitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only labels the error raised when the id is missing from the
        // layout or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.layout_hint, "field 'mHintLayout'");
        target.mHintLayout = (LinearLayout) finder.castView(view, R.id.layout_hint, "field 'mHintLayout'");
        view = finder.findRequiredView(source, R.id.text_no_data, "field 'mNoDataText'");
        target.mNoDataText = (TextView) finder.castView(view, R.id.text_no_data, "field 'mNoDataText'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mHintLayout = null;
        target.mNoDataText = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
