/*
 * Binds TagActivity's views on top of the LoadingPageActivity bindings. bind calls super first so
 * the base class's views are in place, then looks up five required views and attaches the save
 * button's listener. unbind also calls the base class first and then clears the same five fields,
 * leaving the save listener on its view.
 */
package xiao.com.hetang.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import unnamed.TagActivitySaveListener;

import xiao.com.hetang.R;

public class TagActivity$$ViewBinder<T extends xiao.com.hetang.activity.my.TagActivity> extends xiao.com.hetang.activity.LoadingPageActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first lets the fields inherited from LoadingPageActivity be bound before the
    // subclass's own fields.
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView and castView pair fails at bind time if the id is missing from the
    // layout, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.page_content, "field 'mPageContent'");
    target.mPageContent = finder.castView(view, R.id.page_content, "field 'mPageContent'");
    view = finder.findRequiredView(source, R.id.text_tag_num, "field 'mTagNum'");
    target.mTagNum = finder.castView(view, R.id.text_tag_num, "field 'mTagNum'");
    view = finder.findRequiredView(source, R.id.text_my_tag_hint, "field 'mTagHint'");
    target.mTagHint = finder.castView(view, R.id.text_my_tag_hint, "field 'mTagHint'");
    view = finder.findRequiredView(source, R.id.selected_tag, "field 'mSelectedTag'");
    target.mSelectedTag = finder.castView(view, R.id.selected_tag, "field 'mSelectedTag'");
    view = finder.findRequiredView(source, R.id.unselect_tag, "field 'mUnselectedTag'");
    target.mUnselectedTag = finder.castView(view, R.id.unselect_tag, "field 'mUnselectedTag'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    // The listener is given both the binder and the target, so onSave on this activity runs when
    // it fires.
    view.setOnClickListener(new TagActivitySaveListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mPageContent = null;
    target.mTagNum = null;
    target.mTagHint = null;
    target.mSelectedTag = null;
    target.mUnselectedTag = null;
  }
}
