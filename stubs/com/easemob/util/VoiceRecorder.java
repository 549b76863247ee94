// Stand-in for VoiceRecorder (com.easemob.util, EaseMob IM SDK): in-process, no server.
package com.easemob.util;

import android.content.Context;
import android.os.Handler;

import java.io.File;

/**
 * The IM SDK's voice recorder. The microphone is a device and there is none here:
 * this records nothing and writes no file, but keeps the recorder's state (recording or not, the
 * chosen file path). stopRecoding reports 0 seconds.
 */
public class VoiceRecorder {

    private boolean recording;
    private String voiceFilePath;

    /** The handler would get the microphone levels; there are none. */
    public VoiceRecorder(Handler handler) {
    }

    /**
     * Starts a recording for toUser; the file would be "voice/<toUser><time>.amr" under the
     * context's files dir. Returns that path.
     */
    public String startRecording(String appKey, String toUser, Context context) {
        File folder = new File(context.getFilesDir(), "voice");
        voiceFilePath = new File(folder, toUser + System.currentTimeMillis() + ".amr").getAbsolutePath();
        recording = true;
        return voiceFilePath;
    }

    /** Ends the recording; its length in seconds, 0 as nothing was recorded. */
    public int stopRecoding() {
        recording = false;
        return 0;
    }

    /** Ends the recording and drops its file. */
    public void discardRecording() {
        recording = false;
        if (voiceFilePath != null) {
            new File(voiceFilePath).delete();
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }
}
