/*
 * ButterKnife click binding on OtherActivity that forwards each accepted tap to OnHeart. The
 * clicked view is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.other.OtherActivity;
import xiao.com.hetang.activity.other.OtherActivity$$ViewBinder;

/**
 * Second binding that calls OnHeart. It behaves the same as OtherActivityHeartListener for a
 * different view.
 */
public class OtherActivityHeartTextListener extends DebouncingOnClickListener {
  final OtherActivity$$ViewBinder binder;
  /**
   * Receives OnHeart for every accepted click.
   */
  final OtherActivity activity;

  public OtherActivityHeartTextListener(OtherActivity$$ViewBinder binder, OtherActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // OnHeart cannot tell which of the two views was clicked.
    this.activity.OnHeart();
  }
}
