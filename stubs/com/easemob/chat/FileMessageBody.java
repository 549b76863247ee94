// Stand-in for FileMessageBody (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

import com.easemob.EMCallBack;

/**
 * The IM SDK's file body: a local file plus the callback of its download.
 */
public abstract class FileMessageBody extends MessageBody {

    final String localUrl;
    volatile EMCallBack downloadCallback;

    FileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /**
     * The callback hears the outcome of the next fetch (EMChatManager.asyncFetchMessage).
     */
    public void setDownloadCallback(EMCallBack callback) {
        downloadCallback = callback;
    }
}
