/*
 * Looks up GettingAroundActivity's RecyclerView and SwipeToLoadLayout by id, casts them and stores
 * them on the target in bind, then nulls both fields in unbind. A missing view, or one of the
 * wrong type, raises an error labelled with the quoted field name.
 */
package xiao.com.hetang.activity.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import xiao.com.hetang.R;

public class GettingAroundActivity$$ViewBinder<T extends GettingAroundActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
