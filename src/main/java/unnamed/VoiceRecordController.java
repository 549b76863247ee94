/*
 * Runs hold-to-talk voice recording for a chat screen. A touch listener on the speak button drives
 * it: pressing acquires a screen wake lock, stops any playing voice and starts the recorder;
 * dragging above the button switches the hint to cancel; releasing either discards the clip or
 * stops it and, when it has a positive length, adds a voice message to the conversation. The
 * activity's handler goes to the recorder, and setMicLevel maps a level to one of the mic frames.
 * The other public methods toggle views and expose or discard the recorder state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.VoiceRecorder;

import java.io.File;

import xiao.com.hetang.R;
import xiao.com.hetang.activity.im.ChatActivity;

public class VoiceRecordController {

	private LinearLayout pressToSpeakView;
	private RelativeLayout recordingContainer; // recording
																							// indicator
	private ImageView micImage;
	private TextView recordingHint;
	private ChatActivity activity;

	private VoiceRecorder voiceRecorder;
	/**
	 * Screen-dim lock held only while a finger is down, so the screen stays on during a recording;
	 * each exit path of the touch listener releases it.
	 */
	private PowerManager.WakeLock wakeLock;

	/**
	 * Fourteen frames, so setMicLevel accepts levels 0 to 13.
	 */
	private Drawable[] micImages;
	
	private String toUser;
	private EMConversation conversation;

	public VoiceRecordController(ChatActivity activity,
								 EMConversation conversation,
								 Handler micImageHandler) {
		this.activity = activity;
		this.conversation = conversation;
		voiceRecorder = new VoiceRecorder(micImageHandler);
		
		// Peer id read once; every recording and message in this controller goes to it.
		toUser = activity.getPeerId();
		// Init view
		pressToSpeakView = (LinearLayout) this.activity.findViewById(R.id.ll_press_to_speak);
		recordingContainer = (RelativeLayout) this.activity.findViewById(R.id.recording_container);
		micImage = (ImageView) this.activity.findViewById(R.id.mic_image);
		recordingHint = (TextView) this.activity.findViewById(R.id.recording_hint);
		
		// Add touch listener
		pressToSpeakView.setOnTouchListener(new VoiceTouchListener());
		// Locker
		wakeLock = ((PowerManager)this.activity.getSystemService(Context.POWER_SERVICE)).newWakeLock(
																				PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");

		// Init mic icon
		micImages = new Drawable[] {
						this.activity.getResources().getDrawable(R.drawable.record_animate_01),
						this.activity.getResources().getDrawable(R.drawable.record_animate_02),
						this.activity.getResources().getDrawable(R.drawable.record_animate_03),
						this.activity.getResources().getDrawable(R.drawable.record_animate_04),
						this.activity.getResources().getDrawable(R.drawable.record_animate_05),
						this.activity.getResources().getDrawable(R.drawable.record_animate_06),
						this.activity.getResources().getDrawable(R.drawable.record_animate_07),
						this.activity.getResources().getDrawable(R.drawable.record_animate_08),
						this.activity.getResources().getDrawable(R.drawable.record_animate_09),
						this.activity.getResources().getDrawable(R.drawable.record_animate_10),
						this.activity.getResources().getDrawable(R.drawable.record_animate_11),
						this.activity.getResources().getDrawable(R.drawable.record_animate_12),
						this.activity.getResources().getDrawable(R.drawable.record_animate_13),
						this.activity.getResources().getDrawable(R.drawable.record_animate_14)};

	}


	/**
	 * Update the mic image depending on the sound level
	 * 
	 * @param level
	 * 			sound level. Range is 0 to 13.
	 */
	public void setMicLevel(int level) {
		// Out-of-range levels are ignored, leaving the last frame shown.
		if (level >= 0 && level < micImages.length) {
			micImage.setImageDrawable(micImages[level]);
		}
	}
	
	/**
	 * Release locker
	 */
	public void releaseWakeLock() {
		// Checked first because releasing an unheld reference-counted lock throws.
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	/****************************************************************************************
	 * Action Helper
	 **************************************************************************************/

	/**
	 * The state of Voice recorder
	 */
	public boolean isRecording() {
		return voiceRecorder.isRecording();
	}
	
	/**
	 * Discard the recording
	 */
	public void cancelRecording() {
		voiceRecorder.discardRecording();
	}
	
	/**
	 * Open the button
	 */
	public void showPressToSpeak() {
		pressToSpeakView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Close the button
	 */
	public void hidePressToSpeak() {
		pressToSpeakView.setVisibility(View.GONE);
	}
	
	/**
	 * Visibility of the button
	 */
	public int getPressToSpeakVisibility() {
		return pressToSpeakView.getVisibility();
	}

	public void showRecordingContainer() {
		recordingContainer.setVisibility(View.VISIBLE);
	}
	
	public void hideRecordingContainer() {
		recordingContainer.setVisibility(View.GONE);
	}
	
	/****************************************************************************************
	 * The Listener of Voice Button
	 **************************************************************************************/
	class VoiceTouchListener implements View.OnTouchListener {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Return value: true keeps this listener receiving the rest of the gesture; false on a
			// refused or failed press stops MOVE and UP from arriving.
			boolean holded = false;
			
			switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Recording needs external storage; without it the press is refused before any
					// state changes.
					if (!StorageUtil.isExternalStorageMounted()) {
						String msg = activity.getResources().getString(R.string.Send_voice_need_sdcard_support);
						Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
						return false;
					}
					
					try {
						v.setPressed(true);
						wakeLock.acquire();
						
						// Playback is stopped so playing and recording do not run at once.
						if (VoicePlayer.isPlaying)
							VoicePlayer.currentVoicePlayer.stopPlaying();
						
						recordingContainer.setVisibility(View.VISIBLE);
						recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
						recordingHint.setBackgroundColor(Color.TRANSPARENT);
						// Started with a null first argument and the peer id; the file path is
						// read back from the recorder after stopping.
						voiceRecorder.startRecording(null, toUser,
								activity);
						holded = true;
					} catch (Exception e) {
						e.printStackTrace();
						v.setPressed(false);
						if (wakeLock.isHeld())
							wakeLock.release();
						if (voiceRecorder != null)
							voiceRecorder.discardRecording();
						recordingContainer.setVisibility(View.INVISIBLE);
						Toast.makeText(activity, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
						return false;
					}
					
					break;
				case MotionEvent.ACTION_MOVE:
					// Negative y means the finger is above the button's top edge, the cancel zone.
					if (event.getY() < 0) {
						recordingHint.setText(activity.getResources().getString(R.string.release_to_cancel));
						recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
					} else {
						recordingHint.setText(activity.getResources().getString(R.string.move_up_to_cancel));
						recordingHint.setBackgroundColor(Color.TRANSPARENT);
					}
					holded = true;
					break;
				case MotionEvent.ACTION_UP:
					v.setPressed(false);
					// Hidden and the lock released before the result is known, so these happen for
					// send, cancel and failure alike.
					recordingContainer.setVisibility(View.INVISIBLE);
					if (wakeLock.isHeld())
						wakeLock.release();
					
					// Same cancel zone as in MOVE: releasing there throws the clip away.
					if (event.getY() < 0) {
						// discard the recorded audio.
						voiceRecorder.discardRecording();
					} else {
						String noPermissionText = activity.getResources().getString(R.string.Recording_without_permission);
						String tooShortText = activity.getResources().getString(R.string.The_recording_time_is_too_short);
						String sendFailedText = activity.getResources().getString(R.string.send_failure_please);
						// stop recording and send voice file
						try {
							int length = voiceRecorder.stopRecoding();
							// A positive length is sent, -1011 gets the permission message, and
							// any other value, such as 0, counts as too short.
							if (length > 0) {
								sendVoiceMessage(voiceRecorder.getVoiceFilePath(), length);
							} else if (length == -1011) {
								// no recording permission
								Toast.makeText(activity, noPermissionText, Toast.LENGTH_SHORT)
									 .show();
							} else  {
								Toast.makeText(activity, tooShortText, Toast.LENGTH_SHORT)
									 .show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(activity, sendFailedText, Toast.LENGTH_SHORT)
								 .show();
						}
					}
					holded = true;
					break;
				// Any other action, such as a cancel, drops the recording and returns false.
				default:
					v.setPressed(false);
					releaseWakeLock();
					recordingContainer.setVisibility(View.INVISIBLE);
					if (voiceRecorder != null) {
						voiceRecorder.discardRecording();
					}
			}
			
			return holded;
		}

	}
	
	private void sendVoiceMessage(String filePath, int length) {
		// The message is built only if the recorded file exists; otherwise nothing is added.
		if (new File(filePath).exists()) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
			// Addressed to the peer read in the constructor; the body carries the file and the
			// length returned by stopRecoding.
			message.setReceipt(toUser);	    
			VoiceMessageBody body = new VoiceMessageBody(new File(filePath), length);
	        message.addBody(body);
	        conversation.addMessage(message);
		}
	}
	
}
