/*
 * Click handler on a voice message bubble that plays, stops or downloads the clip. The static
 * isPlaying and currentVoicePlayer are shared by every instance, so a tap stops whatever clip is
 * running before another starts. The ChatActivity's mUserId holds the id of the playing message,
 * so a second tap on the same bubble only stops it. Playback swaps the icon for an animation, and
 * stopping brings back the still icon and frees the MediaPlayer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;

import java.io.File;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.im.ChatActivity;

/**
 * Click listener that plays a voice message
 */
public class VoicePlayer implements View.OnClickListener{

    public static boolean isPlaying = false;
    /**
     * Set when a player starts, and used by the next click to stop it.
     */
    public static VoicePlayer currentVoicePlayer = null;
    private boolean speakerMode = true;
    private AnimationDrawable animation = null;
    MediaPlayer mediaPlayer = null;

    EMMessage message;

    private VoiceMessageBody voiceBody;

    private ImageView unreadView;

    private BaseAdapter adapter;

    private ImageView voiceIcon;

    private Activity activity;

    private EMMessage.ChatType chatType;

    public VoicePlayer(
            EMMessage message,
            ImageView voiceIconView,
            ImageView unreadInfo,
            BaseAdapter adapter,
            Activity activity) {
        this.message = message;
        voiceBody = (VoiceMessageBody) message.getBody();
        this.unreadView = unreadInfo;
        this.adapter = adapter;
        this.voiceIcon = voiceIconView;
        this.activity = activity;
        this.chatType = message.getChatType();
    }

    public void stopPlaying() {
        animation.stop();
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
        }
        else {
            voiceIcon.setImageResource(R.drawable.chatto_voice_playing);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
        ((ChatActivity)activity).mUserId = null;
    }
    public void playVoice(String filePath) {
        if (!(new File(filePath).exists())) {
            return;
        }
        ((ChatActivity)activity).mUserId = message.getMsgId();
        // isPlaying is raised before startPlayer, which clears it on any setup error; the check
        // below then returns without the animation or the ack.
        isPlaying = true;
        currentVoicePlayer = this;
        startPlayer(filePath);
        if (!isPlaying) {
            return;
        }
        startAnimation();
        if (message.direct == EMMessage.Direct.RECEIVE) {
            try {
                // Only one-to-one messages not yet acked are marked read; group and chat room
                // messages are skipped.
                if (chatType != EMMessage.ChatType.GroupChat && chatType != EMMessage.ChatType.ChatRoom) {
                    if (!message.isAcked) {
                        // The flag is set before the SDK call and put back to false in the catch,
                        // so a failed ack is tried again on the next play.
                        message.isAcked = true;
                        unreadView.setVisibility(View.INVISIBLE);
                        EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                    }
                }
            } catch (Exception e) {
                message.isAcked = false;
                e.printStackTrace();
            }
        }
    }
    private void startPlayer(String filePath) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // With speakerMode on, as it starts, the clip plays through the loudspeaker on the ring
        // stream. Otherwise the phone switches to in-call mode and plays through the voice call
        // stream.
        if (speakerMode) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            isPlaying = false;
        }
    }
    private void startAnimation() {
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.drawable.voice_from_icon);
        } else {
            voiceIcon.setImageResource(R.drawable.voice_to_icon);
        }
        // The drawable set just above must be an AnimationDrawable for this cast to hold.
        animation = (AnimationDrawable) voiceIcon.getDrawable();
        animation.start();
    }

    @Override
    public void onClick(View v) {
        String downloadingText = activity.getResources().getString(R.string.Is_download_voice_click_later);
        if (isPlaying) {
            // A second tap on the bubble that is already playing only stops it. A tap on another
            // bubble stops the current clip and goes on to play this one.
            if (((ChatActivity)activity).mUserId != null && ((ChatActivity)activity).mUserId.equals(message.getMsgId())) {
                currentVoicePlayer.stopPlaying();
                return;
            }
            currentVoicePlayer.stopPlaying();
        }
        // Sent clips always play from the local file, and received ones play only after a
        // successful download. While the download is in progress a wait message is shown. On
        // failure the message is shown too, and the fetch is retried on a new thread when the
        // network is up. Any other status does nothing.
        if (message.direct == EMMessage.Direct.SEND) {
            playVoice(voiceBody.getLocalUrl());
        } else {
            if (message.status == EMMessage.Status.SUCCESS) {
                playVoice(voiceBody.getLocalUrl());
            } else if (message.status == EMMessage.Status.INPROGRESS) {
                Toast.makeText(activity, downloadingText, Toast.LENGTH_SHORT).show();
            } else if (message.status == EMMessage.Status.FAIL) {
                Toast.makeText(activity, downloadingText, Toast.LENGTH_SHORT).show();
                if (NetworkUtil.isNetworkConnected(activity)) {
                    new Thread(new FetchMessageRunnable(VoicePlayer.this)).start();
                }
            }
        }
    }
}
