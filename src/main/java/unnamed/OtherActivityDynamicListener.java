/*
 * Debounced click listener that calls OtherActivity.OnDynamic. ButterKnife's
 * DebouncingOnClickListener ignores further clicks until it re-enables itself on the main thread.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.other.OtherActivity;
import xiao.com.hetang.activity.other.OtherActivity$$ViewBinder;

public class OtherActivityDynamicListener extends DebouncingOnClickListener {
  final OtherActivity$$ViewBinder binder;
  final OtherActivity activity;

  public OtherActivityDynamicListener(OtherActivity$$ViewBinder binder, OtherActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.OnDynamic();
  }
}
