/*
 * Connects ChatActivity's layout to its fields and click handlers. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target, then
 * attaches a listener object built from this binder and the target. Views that have both a field
 * and a handler share one lookup through the reused local. unbind clears only the stored fields,
 * and the listeners stay attached to their views.
 */
package xiao.com.hetang.activity.im;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import unnamed.ChatTouchListener;
import unnamed.ChatKeyboardClickListener;
import unnamed.ChatVoiceClickListener;
import unnamed.ChatEditTextClickListener;
import unnamed.ChatEmojiClickListener;
import unnamed.ChatSendMsgClickListener;
import unnamed.ChatMoreClickListener;
import unnamed.ChatGenericClickListener;
import unnamed.ChatOtherClickListener;

import xiao.com.hetang.R;
import xiao.com.hetang.component.widget.ChatEditText;

/** ButterKnife 使用 */
public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call fails when the id is absent from the source. The description
   * strings passed to it and to castView serve only to name the field or method when a lookup or
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list gets a touch listener instead of a click listener. The same View kept in view
    // receives the listener, so it lands on the object just stored in mListView.
    view = (View) finder.findRequiredView(source, R.id.list, "field 'mListView' and method 'onTouchListview'");
    target.mListView = (ListView) finder.castView(view, R.id.list, "field 'mListView'");
    view.setOnTouchListener(new ChatTouchListener(this, target));
    // Views without a handler are looked up and cast in one expression, so no local is needed.
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.chat_swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.chat_swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mAllBottomLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_all_bottom, "field 'mAllBottomLL'"), R.id.ll_all_bottom, "field 'mAllBottomLL'");
    view = (View) finder.findRequiredView(source, R.id.btn_set_mode_keyboard, "field 'mKeyboardBtn' and method 'onClickKeyboard'");
    target.mKeyboardBtn = (ImageButton) finder.castView(view, R.id.btn_set_mode_keyboard, "field 'mKeyboardBtn'");
    view.setOnClickListener(new ChatKeyboardClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_set_mode_voice, "field 'mVoiceBtn' and method 'onClickVoice'");
    target.mVoiceBtn = (ImageButton) finder.castView(view, R.id.btn_set_mode_voice, "field 'mVoiceBtn'");
    view.setOnClickListener(new ChatVoiceClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.edit_msg, "field 'mEditText' and method 'onClickEditText'");
    target.mEditText = (ChatEditText) finder.castView(view, R.id.edit_msg, "field 'mEditText'");
    view.setOnClickListener(new ChatEditTextClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.img_emoji, "field 'mEmojiImg' and method 'onClickEmoji'");
    target.mEmojiImg = (ImageButton) finder.castView(view, R.id.img_emoji, "field 'mEmojiImg'");
    view.setOnClickListener(new ChatEmojiClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'mSendBtn' and method 'onClickSendMsg'");
    target.mSendBtn = (Button) finder.castView(view, R.id.btn_send, "field 'mSendBtn'");
    view.setOnClickListener(new ChatSendMsgClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'mMoreBtn' and method 'onClickMore'");
    target.mMoreBtn = (ImageButton) finder.castView(view, R.id.btn_more, "field 'mMoreBtn'");
    view.setOnClickListener(new ChatMoreClickListener(this, target));
    target.mEmojiMoreLL = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_emoji_more, "field 'mEmojiMoreLL'"), R.id.ll_emoji_more, "field 'mEmojiMoreLL'");
    target.mMoreLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_more_container, "field 'mMoreLL'"), R.id.ll_more_container, "field 'mMoreLL'");
    ((View) finder.findRequiredView(source, R.id.btn_take_picture, "method 'onClick'")).setOnClickListener(new ChatGenericClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.btn_gallery, "method 'onClick'")).setOnClickListener(new ChatOtherClickListener(this, target));
  }

  /**
   * Nulls the eleven fields set in bind so the target stops holding the views. The listeners
   * attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.mAllBottomLL = null;
    target.mKeyboardBtn = null;
    target.mVoiceBtn = null;
    target.mEditText = null;
    target.mEmojiImg = null;
    target.mSendBtn = null;
    target.mMoreBtn = null;
    target.mEmojiMoreLL = null;
    target.mMoreLL = null;
  }
}
