/*
 * Makes the folder container invisible once the hide animation ends, so the folder list stays on
 * screen while it animates out.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import xiao.com.hetang.component.photopick.PhotoPickActivity;

/**
 * 隐藏目录列表动画的动画监听
 *
 */
public class HideOnAnimationEndListener implements Animation.AnimationListener {


    PhotoPickActivity activity;

    public HideOnAnimationEndListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // ToggleFolderClickListener treats any state other than VISIBLE as hidden, so after this
        // the next toggle shows the folders again.
        PhotoPickActivity.getFolderContainer(activity).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
