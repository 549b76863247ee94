/*
 * Connects the views of the inflated layout to a MyFragment. bind looks up each required view by
 * id in source through the ButterKnife Finder, casts it to the field's type, stores it on the
 * target and attaches click listeners to the tappable views. unbind clears the stored fields
 * again. bind must run before the fragment touches any of these fields, and every id used here
 * must exist in the one layout passed as source.
 */
package xiao.com.hetang.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

import me.kaede.tagview.TagView;

import unnamed.MyFragmentClickListener1;
import unnamed.MyFragmentClickListener2;
import unnamed.MyFragmentClickListener3;
import unnamed.MyFragmentClickListener4;
import unnamed.MyFragmentClickListener5;
import unnamed.MyFragmentClickListener6;
import unnamed.MyFragmentClickListener7;
import unnamed.MyFragmentClickListener8;
import unnamed.MyFragmentClickListener9;

import xiao.com.hetang.R;

/**
 * The type bound to T must be MyFragment or a subclass, so the package-private fields assigned
 * below are reachable from this class in the same package.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused as scratch for each view that needs more than one step: a cast plus a listener, or a
    // listener only.
    View view;
    // Stored without castView because the field is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.toolbar_bottom_divide, "field 'mToolbarBottomDivide'");
    target.mToolbarBottomDivide = view;
    
    // castView converts the found view to the field's declared type. The id and description are
    // repeated so a wrong view type in the layout is reported with the field name.
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    
    // The avatar is both a bound field and a click source, so it is looked up once and the same
    // view is cast and given a listener.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mAvatarImg' and method 'onClick'");
    target.mAvatarImg = finder.castView(view, R.id.img_avatar, "field 'mAvatarImg'");
    // The listener receives both this binder and the target fragment, so it can call back into the
    // fragment instance being bound.
    view.setOnClickListener(new MyFragmentClickListener1(this, target));
    
    target.mGallery = finder.castView(finder.findRequiredView(source, R.id.recyclerview_gallery, "field 'mGallery'"), R.id.recyclerview_gallery, "field 'mGallery'");
    
    target.mAccountTagView = finder.castView(finder.findRequiredView(source, R.id.tagview, "field 'mAccountTagView'"), R.id.tagview, "field 'mAccountTagView'");
    
    target.mNickNameText = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'mNickNameText'"), R.id.text_name, "field 'mNickNameText'");
    
    target.mHetangIdText = finder.castView(finder.findRequiredView(source, R.id.text_hetang_id, "field 'mHetangIdText'"), R.id.text_hetang_id, "field 'mHetangIdText'");
    
    target.mMyTagView = finder.castView(finder.findRequiredView(source, R.id.my_tag, "field 'mMyTagView'"), R.id.my_tag, "field 'mMyTagView'");
    
    target.mMyTagHintText = finder.castView(finder.findRequiredView(source, R.id.text_my_tag, "field 'mMyTagHintText'"), R.id.text_my_tag, "field 'mMyTagHintText'");
    
    target.mMyIntroductionText = finder.castView(finder.findRequiredView(source, R.id.text_my_introduction, "field 'mMyIntroductionText'"), R.id.text_my_introduction, "field 'mMyIntroductionText'");
    
    target.mMyDynamicNumText = finder.castView(finder.findRequiredView(source, R.id.text_my_dynamic_num, "field 'mMyDynamicNumText'"), R.id.text_my_dynamic_num, "field 'mMyDynamicNumText'");
    
    target.mExpandableLayout = finder.castView(finder.findRequiredView(source, R.id.expandableLayout, "field 'mExpandableLayout'"), R.id.expandableLayout, "field 'mExpandableLayout'");
    
    target.mRealNameText = finder.castView(finder.findRequiredView(source, R.id.text_real_name, "field 'mRealNameText'"), R.id.text_real_name, "field 'mRealNameText'");
    
    target.mIdNumberText = finder.castView(finder.findRequiredView(source, R.id.text_id_number, "field 'mIdNumberText'"), R.id.text_id_number, "field 'mIdNumberText'");
    
    target.mAuthTimeText = finder.castView(finder.findRequiredView(source, R.id.text_auth_time, "field 'mAuthTimeText'"), R.id.text_auth_time, "field 'mAuthTimeText'");
    
    target.mIdcardAuthStatusText = finder.castView(finder.findRequiredView(source, R.id.text_idcard_auth_status, "field 'mIdcardAuthStatusText'"), R.id.text_idcard_auth_status, "field 'mIdcardAuthStatusText'");
    
    target.mAuthDownImg = finder.castView(finder.findRequiredView(source, R.id.img_auth_down, "field 'mAuthDownImg'"), R.id.img_auth_down, "field 'mAuthDownImg'");
    
    // From here on the views are looked up only to receive click listeners. They are not stored on
    // the target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_my, "method 'onClick'");
    view.setOnClickListener(new MyFragmentClickListener2(this, target));
    
    view = finder.findRequiredView(source, R.id.ll_my_tag, "method 'onClick'");
    view.setOnClickListener(new MyFragmentClickListener3(this, target));
    
    view = finder.findRequiredView(source, R.id.ll_my_introduction, "method 'onClick'");
    view.setOnClickListener(new MyFragmentClickListener4(this, target));
    
    view = finder.findRequiredView(source, R.id.rl_my_dynamic, "method 'onClick'");
    view.setOnClickListener(new MyFragmentClickListener5(this, target));
    
    view = finder.findRequiredView(source, R.id.rl_my_love_status, "method 'onClick'");
    view.setOnClickListener(new MyFragmentClickListener6(this, target));
    
    view = finder.findRequiredView(source, R.id.rl_my_heartbeat, "method 'onClick'");
    view.setOnClickListener(new MyFragmentClickListener7(this, target));
    
    view = finder.findRequiredView(source, R.id.rl_my_anti_harassment, "method 'onClick'");
    view.setOnClickListener(new MyFragmentClickListener8(this, target));
    
    view = finder.findRequiredView(source, R.id.rl_my_setting, "method 'onClick'");
    view.setOnClickListener(new MyFragmentClickListener9(this, target));

    // The ID row shares the handler; onClick tells it apart by the view id.
    view = finder.findRequiredView(source, R.id.rl_idcard_auth, "method 'onClick'");
    view.setOnClickListener(new MyFragmentClickListener9(this, target));
  }

  /**
   * Sets every field assigned in bind back to null so the fragment no longer holds views from a
   * torn-down layout. Click listeners already on those views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.mToolbarBottomDivide = null;
    target.mScrollView = null;
    target.mAvatarImg = null;
    target.mGallery = null;
    target.mAccountTagView = null;
    target.mNickNameText = null;
    target.mHetangIdText = null;
    target.mMyTagView = null;
    target.mMyTagHintText = null;
    target.mMyIntroductionText = null;
    target.mMyDynamicNumText = null;
    target.mExpandableLayout = null;
    target.mRealNameText = null;
    target.mIdNumberText = null;
    target.mAuthTimeText = null;
    target.mIdcardAuthStatusText = null;
    // Once this runs, fragment code that reads these fields gets null. updateAuthStatus checks for
    // that before touching the auth views.
    target.mAuthDownImg = null;
  }
}
