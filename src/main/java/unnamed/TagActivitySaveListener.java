/*
 * Debounced click listener that calls TagActivity.onSave. ButterKnife's DebouncingOnClickListener
 * ignores further clicks until it re-enables itself on the main thread.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.TagActivity;
import xiao.com.hetang.activity.my.TagActivity$$ViewBinder;

public class TagActivitySaveListener extends DebouncingOnClickListener {
  final TagActivity$$ViewBinder binder;
  final TagActivity activity;

  public TagActivitySaveListener(TagActivity$$ViewBinder binder, TagActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onSave();
  }
}
