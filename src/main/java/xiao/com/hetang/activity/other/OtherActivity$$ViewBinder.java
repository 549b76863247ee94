/*
 * Connects the OtherActivity layout to its fields and click handlers. bind looks up each view by
 * resource id in source, casts it to the field's declared type and stores it on target. It also
 * attaches click listeners that are each built with this binder and the target. unbind reverses
 * the field half. The superclass binder runs first in both methods, so views owned by
 * LoadingPageActivity are handled before the ones declared here.
 */
package xiao.com.hetang.activity.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

import me.kaede.tagview.TagView;

import unnamed.OtherActivityAccountListener;
import unnamed.OtherActivityAuthInfoListener;
import unnamed.OtherActivityAvatarListener;
import unnamed.OtherActivityChatListener;
import unnamed.OtherActivityChatTextListener;
import unnamed.OtherActivityDynamicListener;
import unnamed.OtherActivityHeartListener;
import unnamed.OtherActivityHeartTextListener;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.LoadingPageActivity$$ViewBinder;

/**
 * Extends the LoadingPageActivity binder with the same target type, so one bind call covers both
 * the base screen's views and this screen's.
 */
public class OtherActivity$$ViewBinder<T extends OtherActivity> extends LoadingPageActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView fails with its quoted description when the id is absent from source, so
   * every id used here must exist in the layout. The description names the field and, where there
   * is one, the handler method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, and the same finder and source are passed through unchanged.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_page, "field 'mPageLL'");
    target.mPageLL = finder.castView(view, R.id.ll_page, "field 'mPageLL'");
    // The avatar is both stored in a field and made clickable, and its description names OnAvatar
    // as the handler.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImg' and method 'OnAvatar'");
    target.mAvatarImg = finder.castView(view, R.id.img_avatar, "field 'mAvatarImg'");
    view.setOnClickListener(new OtherActivityAvatarListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_gallery, "field 'mGalleryRL'");
    target.mGalleryRL = finder.castView(view, R.id.rl_gallery, "field 'mGalleryRL'");
    view = finder.findRequiredView(source, R.id.recyclerview_gallery, "field 'mGallery'");
    target.mGallery = finder.castView(view, R.id.recyclerview_gallery, "field 'mGallery'");
    view = finder.findRequiredView(source, R.id.tagview_account, "field 'mAccountTagView'");
    target.mAccountTagView = finder.castView(view, R.id.tagview_account, "field 'mAccountTagView'");
    view = finder.findRequiredView(source, R.id.ll_bootom_bar, "field 'mBottomLL'");
    target.mBottomLL = finder.castView(view, R.id.ll_bootom_bar, "field 'mBottomLL'");
    view = finder.findRequiredView(source, R.id.other_tag, "field 'mOtherTagView'");
    target.mOtherTagView = finder.castView(view, R.id.other_tag, "field 'mOtherTagView'");
    view = finder.findRequiredView(source, R.id.text_other_tag_hint, "field 'mOtherTagHintText'");
    target.mOtherTagHintText = finder.castView(view, R.id.text_other_tag_hint, "field 'mOtherTagHintText'");
    view = finder.findRequiredView(source, R.id.text_other_introduction, "field 'mOtherIntroductionText'");
    target.mOtherIntroductionText = finder.castView(view, R.id.text_other_introduction, "field 'mOtherIntroductionText'");
    view = finder.findRequiredView(source, R.id.expandableLayout, "field 'mExpandableLayout'");
    target.mExpandableLayout = finder.castView(view, R.id.expandableLayout, "field 'mExpandableLayout'");
    view = finder.findRequiredView(source, R.id.text_idcard_auth_status, "field 'mIdcardAuthStatusText'");
    target.mIdcardAuthStatusText = finder.castView(view, R.id.text_idcard_auth_status, "field 'mIdcardAuthStatusText'");
    view = finder.findRequiredView(source, R.id.text_real_name, "field 'mRealNameText'");
    target.mRealNameText = finder.castView(view, R.id.text_real_name, "field 'mRealNameText'");
    view = finder.findRequiredView(source, R.id.text_id_number, "field 'mIdNumberText'");
    target.mIdNumberText = finder.castView(view, R.id.text_id_number, "field 'mIdNumberText'");
    view = finder.findRequiredView(source, R.id.text_auth_time, "field 'mAuthTimeText'");
    target.mAuthTimeText = finder.castView(view, R.id.text_auth_time, "field 'mAuthTimeText'");
    view = finder.findRequiredView(source, R.id.text_other_dynamic_title, "field 'mDynamicTitleText'");
    target.mDynamicTitleText = finder.castView(view, R.id.text_other_dynamic_title, "field 'mDynamicTitleText'");
    view = finder.findRequiredView(source, R.id.text_other_tag_title, "field 'mTagTitleText'");
    target.mTagTitleText = finder.castView(view, R.id.text_other_tag_title, "field 'mTagTitleText'");
    view = finder.findRequiredView(source, R.id.text_other_introduction_title, "field 'mIntroductionTitleText'");
    target.mIntroductionTitleText = finder.castView(view, R.id.text_other_introduction_title, "field 'mIntroductionTitleText'");
    view = finder.findRequiredView(source, R.id.text_other_dynamic_num, "field 'mDynamicNumText'");
    target.mDynamicNumText = finder.castView(view, R.id.text_other_dynamic_num, "field 'mDynamicNumText'");
    view = finder.findRequiredView(source, R.id.tagview_spouse, "field 'mSpouseTagView'");
    target.mSpouseTagView = finder.castView(view, R.id.tagview_spouse, "field 'mSpouseTagView'");
    view = finder.findRequiredView(source, R.id.text_spouse_hint, "field 'mSpouseHintText'");
    target.mSpouseHintText = finder.castView(view, R.id.text_spouse_hint, "field 'mSpouseHintText'");
    view = finder.findRequiredView(source, R.id.img_auth_down, "field 'mAuthDownImg'");
    target.mAuthDownImg = finder.castView(view, R.id.img_auth_down, "field 'mAuthDownImg'");
    // The bottom line is held as a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.gallery_bottom_line, "field 'mGalleryBottomLine'");
    target.mGalleryBottomLine = view;
    // img_heart and text_heart both name OnHeart in their descriptions, each through its own
    // listener class; img_chat and text_chat likewise both name OnChat.
    view = finder.findRequiredView(source, R.id.img_heart, "field 'mHeartImg' and method 'OnHeart'");
    target.mHeartImg = finder.castView(view, R.id.img_heart, "field 'mHeartImg'");
    view.setOnClickListener(new OtherActivityHeartListener(this, target));
    // From here on the views only receive listeners and are held in no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_other, "method 'OnAccount'");
    view.setOnClickListener(new OtherActivityAccountListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_idcard_auth, "method 'OnAuthInfo'");
    view.setOnClickListener(new OtherActivityAuthInfoListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_other_dynamic, "method 'OnDynamic'");
    view.setOnClickListener(new OtherActivityDynamicListener(this, target));
    view = finder.findRequiredView(source, R.id.text_heart, "method 'OnHeart'");
    view.setOnClickListener(new OtherActivityHeartTextListener(this, target));
    view = finder.findRequiredView(source, R.id.img_chat, "method 'OnChat'");
    view.setOnClickListener(new OtherActivityChatListener(this, target));
    view = finder.findRequiredView(source, R.id.text_chat, "method 'OnChat'");
    view.setOnClickListener(new OtherActivityChatTextListener(this, target));
  }

  /**
   * Clears exactly the 23 fields that bind assigned, in the same order; activity code must not
   * touch these fields after this, since each is then null.
   */
  @Override public void unbind(T target) {
    // Parent first, mirroring bind, so the base class's own fields are cleared as well.
    super.unbind(target);

    target.mPageLL = null;
    target.mAvatarImg = null;
    target.mGalleryRL = null;
    target.mGallery = null;
    target.mAccountTagView = null;
    target.mBottomLL = null;
    target.mOtherTagView = null;
    target.mOtherTagHintText = null;
    target.mOtherIntroductionText = null;
    target.mExpandableLayout = null;
    target.mIdcardAuthStatusText = null;
    target.mRealNameText = null;
    target.mIdNumberText = null;
    target.mAuthTimeText = null;
    target.mDynamicTitleText = null;
    target.mTagTitleText = null;
    target.mIntroductionTitleText = null;
    target.mDynamicNumText = null;
    target.mSpouseTagView = null;
    target.mSpouseHintText = null;
    target.mAuthDownImg = null;
    target.mGalleryBottomLine = null;
    target.mHeartImg = null;
  }
}
