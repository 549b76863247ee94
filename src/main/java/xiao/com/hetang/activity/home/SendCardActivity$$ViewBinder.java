/*
 * Fills the view fields of a SendCardActivity and wires its two click targets, and unbind clears
 * the fields. The card image view is looked up once and used both as the mCardImg field and as the
 * view for the add-image listener. The send button gets a separate submit listener. Both listeners
 * are built from this binder and the target.
 */
package xiao.com.hetang.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import unnamed.SendCardAddImageClickListener;
import unnamed.SendCardSubmitClickListener;

import xiao.com.hetang.R;
import xiao.com.hetang.component.widget.ScrollViewEdit;

public class SendCardActivity$$ViewBinder<T extends SendCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mContentEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_content, "field 'mContentEdit'"), R.id.edit_content, "field 'mContentEdit'");
        // A single lookup serves both the field and the click handler, so its description names
        // both.
        View view = (View) finder.findRequiredView(source, R.id.img_card_img, "field 'mCardImg' and method 'addCardImg'");
        target.mCardImg = (ImageView) finder.castView(view, R.id.img_card_img, "field 'mCardImg'");
        view.setOnClickListener(new SendCardAddImageClickListener(this, target));
        target.mScrollViewEdit = (ScrollViewEdit) finder.castView((View) finder.findRequiredView(source, R.id.scrollView_content, "field 'mScrollViewEdit'"), R.id.scrollView_content, "field 'mScrollViewEdit'");
        target.mScrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
        target.mLeaveText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_leave_num, "field 'mLeaveText'"), R.id.text_leave_num, "field 'mLeaveText'");
        view = (View) finder.findRequiredView(source, R.id.btn_send, "method 'onClickSendCard'");
        view.setOnClickListener(new SendCardSubmitClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the five field references are cleared; the listeners stay on their views.
        target.mContentEdit = null;
        target.mCardImg = null;
        target.mScrollViewEdit = null;
        target.mScrollView = null;
        target.mLeaveText = null;
    }
}
