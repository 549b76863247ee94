/*
 * Fills the view fields of an IdCardActivity from the layout and attaches click listeners, and
 * unbind drops those field references again. In bind, each field view is found by id as a required
 * view, cast to its widget type and stored on the target. The commit button and the two upload
 * texts then each get a listener built from this binder and the target. unbind clears only the six
 * fields it set.
 */
package xiao.com.hetang.activity.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import unnamed.IdCardCommitClickListener;
import unnamed.IdCardUploadAuthClickListener;
import unnamed.IdCardUploadImageClickListener;

import xiao.com.hetang.R;

public class IdCardActivity$$ViewBinder<T extends IdCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted string names the field so ButterKnife's error can say which required view was
        // missing or had the wrong type.
        target.mNameEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_name, "field 'mNameEdit'"), R.id.edit_name, "field 'mNameEdit'");
        target.mIdcardEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_idcard, "field 'mIdcardEdit'"), R.id.edit_idcard, "field 'mIdcardEdit'");
        target.mIdcardImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_idcard, "field 'mIdcardImage'"), R.id.img_idcard, "field 'mIdcardImage'");
        target.mLifePhotoImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_lift_photo, "field 'mLifePhotoImg'"), R.id.img_lift_photo, "field 'mLifePhotoImg'");
        target.mLifeExampleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_life_shili, "field 'mLifeExampleText'"), R.id.text_life_shili, "field 'mLifeExampleText'");
        target.mAuthExampleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_auth_shili, "field 'mAuthExampleText'"), R.id.text_auth_shili, "field 'mAuthExampleText'");
        View view;
        // The view variable is reused for each clickable id, because only the listener needs to be
        // attached to it.
        view = (View) finder.findRequiredView(source, R.id.btn_commit, "method 'onCommit'");
        view.setOnClickListener(new IdCardCommitClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.text_idcard, "method 'onUploadAuthImage'");
        view.setOnClickListener(new IdCardUploadAuthClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.text_lift_photo, "method 'onUploadAuthImage'");
        view.setOnClickListener(new IdCardUploadImageClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The click listeners set in bind stay on their views, since only the field references are
        // cleared here.
        target.mNameEdit = null;
        target.mIdcardEdit = null;
        target.mIdcardImage = null;
        target.mLifePhotoImg = null;
        target.mLifeExampleText = null;
        target.mAuthExampleText = null;
    }
}
