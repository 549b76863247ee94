/*
 * Forwards each click on its bound view to the introduction screen's onSave handler. The
 * ButterKnife debouncing base class drops quick repeat taps, which limits double submissions.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xiao.com.hetang.activity.my.MyIntroductionActivity;
import xiao.com.hetang.activity.my.MyIntroductionActivity$$ViewBinder;

public class IntroductionSaveClickListener extends DebouncingOnClickListener {
  final MyIntroductionActivity$$ViewBinder binder;
  final MyIntroductionActivity activity;

  public IntroductionSaveClickListener(MyIntroductionActivity$$ViewBinder binder, MyIntroductionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The clicked view is ignored, so every view bound here triggers the same onSave call.
   */
  @Override public void doClick(View view) {
    activity.onSave();
  }
}
