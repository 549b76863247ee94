/*
 * Forwards a click to OtherActivity.OnChat through ButterKnife's DebouncingOnClickListener. That
 * listener ignores further clicks until it re-enables itself on the main thread, so a quick second
 * tap is dropped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.other.OtherActivity;
import xiao.com.hetang.activity.other.OtherActivity$$ViewBinder;

/**
 * Debounced click that calls OtherActivity.OnChat. OtherActivityChatTextListener calls the same
 * method.
 */
public class OtherActivityChatListener extends DebouncingOnClickListener {
  final OtherActivity$$ViewBinder binder;
  final OtherActivity activity;

  public OtherActivityChatListener(OtherActivity$$ViewBinder binder, OtherActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnChat();
  }
}
