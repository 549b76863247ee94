/*
 * Frees the player when a voice clip ends and resets the VoicePlayer's state.
 */
package unnamed;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayer owner;
    PlaybackCompletionListener(VoicePlayer voicePlayer){
        owner = voicePlayer;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.mediaPlayer.release();
        // Nulling it first keeps stopPlaying from stopping and releasing the player that was just
        // released.
        owner.mediaPlayer = null;
        owner.stopPlaying();
    }
}
