package xiao.com.hetang.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import unnamed.ChatHistoryTabClickListener;
import unnamed.HomeTabClickListener;
import unnamed.MyTabClickListener;

import xiao.com.hetang.R;

/**
 * Every view here is required, so a layout missing any of these ids fails at bind time. The three
 * tab containers share onTabClick through separate listeners.
 */
public class MainActivity$$ViewBinder<T extends xiao.com.hetang.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_unread_msg, "field 'mUnreadView'");
    target.mUnreadView = view;
    view = finder.findRequiredView(source, R.id.rl_chat_history, "field 'mChatHistoryRL' and method 'onTabClick'");
    target.mChatHistoryRL = finder.castView(view, R.id.rl_chat_history, "field 'mChatHistoryRL'");
    view.setOnClickListener(new ChatHistoryTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rl_home, "method 'onTabClick'");
    view.setOnClickListener(new HomeTabClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rl_my, "method 'onTabClick'");
    view.setOnClickListener(new MyTabClickListener(this,target));
    // The array order (home, chat history, my) gives the tab index that onTabClick and currentTab
    // rely on.
    target.mTabArray = ButterKnife.Finder.arrayOf(
        finder.<ImageButton>findRequiredView(source, R.id.btn_home, "field 'mTabArray'"),
        finder.<ImageButton>findRequiredView(source, R.id.btn_chat_history, "field 'mTabArray'"),
        finder.<ImageButton>findRequiredView(source, R.id.btn_my, "field 'mTabArray'")
    );
  }

  /**
   * Unbind clears the fields only. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mUnreadView = null;
    target.mChatHistoryRL = null;
    target.mTabArray = null;
  }
}
