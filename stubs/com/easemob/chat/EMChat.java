// Stand-in for EMChat (com.easemob.chat, EaseMob IM SDK): in-process, no server.
package com.easemob.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.easemob.util.NetUtils;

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

    /**
     * Keeps the context; PathUtil puts its folders under the context's files dir. From here on
     * the chat manager hears of each change of the device's network.
     */
    public void init(Context context) {
        // Only the context is kept: no app key is read and nothing connects to a server, as the
        // library's init does.
        appContext = context;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EMChatManager.getInstance().networkChanged(NetUtils.hasNetwork(context));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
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
