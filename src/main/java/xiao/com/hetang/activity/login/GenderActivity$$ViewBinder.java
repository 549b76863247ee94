/*
 * ButterKnife binder for GenderActivity: finds the man and woman buttons in the source and
 * attaches a debounced click listener to each that calls the matching activity method.
 * findRequiredView fails binding if either id is missing.
 */
package xiao.com.hetang.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.GenderManClickListener;
import unnamed.GenderWomanClickListener;

import xiao.com.hetang.R;

/**
 * Wires the two choices; no fields are bound.
 */
public class GenderActivity$$ViewBinder<T extends GenderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_man, "method 'onClickMan'");
        view.setOnClickListener(new GenderManClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_woman, "method 'onClickWoman'");
        view.setOnClickListener(new GenderWomanClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
