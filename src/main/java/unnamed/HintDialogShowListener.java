/*
 * When the HintDialog appears, this sets its animation style to Slidetop if none was stored. It
 * then plays whichever style is stored, using HintDialog's static accessors.
 */
package unnamed;

import android.content.DialogInterface;

import xiao.com.hetang.dialog.impl.HintDialog;

public class HintDialogShowListener implements DialogInterface.OnShowListener {
    final HintDialog dialog;

    public HintDialogShowListener(HintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        if (HintDialog.getAnimationStyle(dialog) == null) {
            HintDialog.setAnimationStyle(dialog, AnimationStyle.Slidetop);
        }
        HintDialog.playAnimation(dialog, HintDialog.getAnimationStyle(dialog));
    }
}
