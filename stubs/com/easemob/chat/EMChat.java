// Stand-in for EMChat (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

import android.content.Context;

/**
 * The IM SDK's entry point: keeps the app context and answers the login state.
 */
public class EMChat {

    private static final EMChat instance = new EMChat();

    private volatile Context appContext;

    private EMChat() {
    }

    public static EMChat getInstance() {
        return instance;
    }

    /** Keeps the context; PathUtil puts its folders under the context's files dir. */
    public void init(Context context) {
        appContext = context;
    }

    /** Ignored: EMLog always writes to the log. */
    public void setDebugMode(boolean debug) {
    }

    /** Ignored: the stand-in is ready once init has run. */
    public void setAppInited() {
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().currentUser() != null;
    }

    /** The context given to init, or null. */
    public Context getAppContext() {
        return appContext;
    }
}
