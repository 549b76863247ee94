// Stand-in for VoiceMessageBody (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

import java.io.File;

/**
 * The IM SDK's voice body: a local audio file and its length in seconds.
 */
public class VoiceMessageBody extends FileMessageBody {

    final int length;

    public VoiceMessageBody(File file, int length) {
        super(file.getAbsolutePath());
        this.length = length;
    }
}
