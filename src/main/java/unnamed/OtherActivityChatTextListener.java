/*
 * ButterKnife click binding on OtherActivity. The debouncing base class filters taps, and doClick
 * calls OnChat without saying which view fired.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.other.OtherActivity;
import xiao.com.hetang.activity.other.OtherActivity$$ViewBinder;

/**
 * Second binding for OnChat. It is identical to OtherActivityChatListener apart from the class
 * name.
 */
public class OtherActivityChatTextListener extends DebouncingOnClickListener {
  final OtherActivity$$ViewBinder binder;
  /**
   * The activity that receives OnChat, set once in the constructor.
   */
  final OtherActivity activity;

  public OtherActivityChatTextListener(OtherActivity$$ViewBinder binder, OtherActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Debounced like the others before reaching the activity.
    this.activity.OnChat();
  }
}
