/*
 * Binds the notification settings screen's views to a NotifyActivity: the sound-and-vibrate row,
 * six toggle buttons and the friend live, age and height texts. bind finds each view by id in the
 * source, casts it to the field type and stores it, while unbind clears all ten fields.
 */
package xiao.com.hetang.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import xiao.com.hetang.R;

public class NotifyActivity$$ViewBinder<T extends xiao.com.hetang.activity.my.NotifyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids stops binding at that view,
   * with the quoted field name in the error; fields bound before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_sound_vibrate, "field 'mSoundVibrateLL'");
    target.mSoundVibrateLL = finder.castView(view, R.id.ll_sound_vibrate, "field 'mSoundVibrateLL'");
    // toggle_notify's view becomes mNotifyToggle, whose id the activity also checks in onToggle to
    // show or hide the sound-and-vibrate row.
    view = finder.findRequiredView(source, R.id.toggle_notify, "field 'mNotifyToggle'");
    target.mNotifyToggle = finder.castView(view, R.id.toggle_notify, "field 'mNotifyToggle'");
    view = finder.findRequiredView(source, R.id.toggle_sound, "field 'mSoundToggle'");
    target.mSoundToggle = finder.castView(view, R.id.toggle_sound, "field 'mSoundToggle'");
    view = finder.findRequiredView(source, R.id.toggle_vibrate, "field 'mVibrateToggle'");
    target.mVibrateToggle = finder.castView(view, R.id.toggle_vibrate, "field 'mVibrateToggle'");
    view = finder.findRequiredView(source, R.id.toggle_friend_live, "field 'mFriendLiveToggle'");
    target.mFriendLiveToggle = finder.castView(view, R.id.toggle_friend_live, "field 'mFriendLiveToggle'");
    view = finder.findRequiredView(source, R.id.toggle_friend_age, "field 'mFriendAgeToggle'");
    target.mFriendAgeToggle = finder.castView(view, R.id.toggle_friend_age, "field 'mFriendAgeToggle'");
    view = finder.findRequiredView(source, R.id.toggle_friend_height, "field 'mFriendHeightToggle'");
    target.mFriendHeightToggle = finder.castView(view, R.id.toggle_friend_height, "field 'mFriendHeightToggle'");
    view = finder.findRequiredView(source, R.id.text_friend_live, "field 'mFriendLiveText'");
    target.mFriendLiveText = finder.castView(view, R.id.text_friend_live, "field 'mFriendLiveText'");
    view = finder.findRequiredView(source, R.id.text_friend_age, "field 'mFriendAgeText'");
    target.mFriendAgeText = finder.castView(view, R.id.text_friend_age, "field 'mFriendAgeText'");
    view = finder.findRequiredView(source, R.id.text_friend_height, "field 'mFriendHeightText'");
    target.mFriendHeightText = finder.castView(view, R.id.text_friend_height, "field 'mFriendHeightText'");
  }

  /**
   * Nulling every field drops the target's references to its views; the toggles' listeners set by
   * the activity are not touched here.
   */
  @Override public void unbind(T target) {
    target.mSoundVibrateLL = null;
    target.mNotifyToggle = null;
    target.mSoundToggle = null;
    target.mVibrateToggle = null;
    target.mFriendLiveToggle = null;
    target.mFriendAgeToggle = null;
    target.mFriendHeightToggle = null;
    target.mFriendLiveText = null;
    target.mFriendAgeText = null;
    target.mFriendHeightText = null;
  }
}
