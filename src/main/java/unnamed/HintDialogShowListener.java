package unnamed;

import android.content.DialogInterface;

import xiao.com.hetang.dialog.impl.HintDialog1;

/**
 * Plays the dialog's entry animation each time it is shown.
 */
public class HintDialogShowListener implements DialogInterface.OnShowListener {
    final HintDialog1 dialog;

    public HintDialogShowListener(HintDialog1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        // With no style chosen, Slidetop is stored first, so the read below never passes null.
        if (HintDialog1.getAnimationStyle(dialog) == null) {
            HintDialog1.setAnimationStyle(dialog, AnimationStyle.Slidetop);
        }
        HintDialog1.playAnimation(dialog, HintDialog1.getAnimationStyle(dialog));
    }
}
