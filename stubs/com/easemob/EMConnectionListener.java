// Stand-in for EMConnectionListener (com.easemob, EaseMob IM SDK): in-process, no server.
package com.easemob;

/**
 * The IM SDK's connection listener. The in-process stand-in calls onConnected after
 * each successful login, and onDisconnected / onConnected when the device's network goes and
 * comes back while logged in.
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
