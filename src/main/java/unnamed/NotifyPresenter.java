/*
 * Routes each toggle change on the notify screen to one PrivacySettingsPresenter setter, chosen by
 * the toggle's view id, so every switch is stored the moment it flips.
 */
package unnamed;

import android.view.View;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.my.NotifyActivity;

/**
 * Stores each toggle of the notify screen as it changes.
 */
public class NotifyPresenter extends PrivacySettingsPresenter {

    public NotifyPresenter(NotifyActivity activity) {
        super(activity);
    }

    /**
     * The toggle's id says which setting changed.
     */
    public void onToggleChanged(View view, boolean on) {
        // A view whose id matches no case leaves the switch with nothing stored, so a new toggle
        // needs its own case here.
        switch (view.getId()) {
            case R.id.toggle_notify:
                setMsgNotify(on);
                break;
            case R.id.toggle_sound:
                setSoundNotify(on);
                break;
            case R.id.toggle_vibrate:
                setVibrateNotify(on);
                break;
            case R.id.toggle_friend_live:
                setFriendLive(on);
                break;
            case R.id.toggle_friend_age:
                setFriendAge(on);
                break;
            case R.id.toggle_friend_height:
                setFriendHeight(on);
                break;
        }
    }
}
