// Stand-in for EMConnectionListener (com.easemob, EaseMob IM SDK): in-process, no server.
package com.easemob;

/**
 * The IM SDK's connection listener. The in-process stand-in calls onConnected after
 * each successful login and never disconnects.
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
