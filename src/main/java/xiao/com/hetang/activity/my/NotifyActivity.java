/*
 * Shows the notification settings as toggles and texts and passes each change to the presenter.
 * initData reads one NotifySettings snapshot, sets every toggle and the non-empty texts from it,
 * and only then attaches this activity as the toggle listener. onToggle forwards every change to
 * NotifyPresenter and, for the main notify toggle, also shows or hides the sound and vibrate row.
 */
package xiao.com.hetang.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zcw.togglebutton.ToggleButton;

import unnamed.NotifyPresenter;
import unnamed.NotifySettings;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.BaseFragmentActivity;

/**
 * 通知
 */
public class NotifyActivity extends BaseFragmentActivity implements ToggleButton.OnToggleChanged {
    private NotifyPresenter mPresenter;
    @Bind(R.id.toggle_notify)
    ToggleButton mNotifyToggle;
    @Bind(R.id.toggle_sound)
    ToggleButton mSoundToggle;
    @Bind(R.id.toggle_vibrate)
    ToggleButton mVibrateToggle;
    @Bind(R.id.toggle_friend_live)
    ToggleButton mFriendLiveToggle;
    @Bind(R.id.toggle_friend_age)
    ToggleButton mFriendAgeToggle;
    @Bind(R.id.toggle_friend_height)
    ToggleButton mFriendHeightToggle;
    @Bind(R.id.text_friend_live)
    TextView mFriendLiveText;
    @Bind(R.id.text_friend_age)
    TextView mFriendAgeText;
    @Bind(R.id.text_friend_height)
    TextView mFriendHeightText;
    @Bind(R.id.ll_sound_vibrate)
    LinearLayout mSoundVibrateLL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }

    @Override
    protected void initData() {
        setActionBarTitle("通知");
        mPresenter = new NotifyPresenter(this);
        NotifySettings notifySettings = mPresenter.getSettings();

        if (notifySettings.notifyEnabled)
            mNotifyToggle.setToggleOn();
        else
            mNotifyToggle.setToggleOff();
        // The sound and vibrate row follows the main switch from the start, so with notifications
        // off it is gone before any toggle is touched.
        setSoundVibrateVisible(notifySettings.notifyEnabled);

        if (notifySettings.soundEnabled)
            mSoundToggle.setToggleOn();
        else
            mSoundToggle.setToggleOff();

        if (notifySettings.vibrateEnabled)
            mVibrateToggle.setToggleOn();
        else
            mVibrateToggle.setToggleOff();

        if (notifySettings.friendLiveEnabled)
            mFriendLiveToggle.setToggleOn();
        else
            mFriendLiveToggle.setToggleOff();

        if (notifySettings.friendAgeEnabled)
            mFriendAgeToggle.setToggleOn();
        else
            mFriendAgeToggle.setToggleOff();

        if (notifySettings.friendHeightEnabled)
            mFriendHeightToggle.setToggleOn();
        else
            mFriendHeightToggle.setToggleOff();

        // An empty or null stored text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(notifySettings.friendLiveText))
            mFriendLiveText.setText(notifySettings.friendLiveText);

        if (!TextUtils.isEmpty(notifySettings.friendAgeText))
            mFriendAgeText.setText(notifySettings.friendAgeText);

        if (!TextUtils.isEmpty(notifySettings.friendHeightText))
            mFriendHeightText.setText(notifySettings.friendHeightText);

        // Listeners are attached after the initial state is set, so restoring stored values is not
        // sent to the presenter as a change.
        mNotifyToggle.setOnToggleChanged(this);
        mSoundToggle.setOnToggleChanged(this);
        mVibrateToggle.setOnToggleChanged(this);
        mFriendLiveToggle.setOnToggleChanged(this);
        mFriendAgeToggle.setOnToggleChanged(this);
        mFriendHeightToggle.setOnToggleChanged(this);
    }

    @Override
    public void onToggle(View view, boolean on) {
        // Every toggle goes to the presenter with its view and new state; only toggle_notify also
        // changes the row's visibility.
        mPresenter.onToggleChanged(view, on);
        if (view.getId() == R.id.toggle_notify)
            setSoundVibrateVisible(on);
    }

    @Override
    public boolean onNavigateBack() {
        // The screen closes on navigation without confirming; each change was already passed on in
        // onToggle.
        finish();
        return super.onNavigateBack();
    }

    private void setSoundVibrateVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
        if (visible)
            mSoundVibrateLL.setVisibility(View.VISIBLE);
        else
            mSoundVibrateLL.setVisibility(View.GONE);
    }
}
