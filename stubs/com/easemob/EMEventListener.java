// Stand-in for EMEventListener (com.easemob, EaseMob IM SDK): in-process, no server.
package com.easemob;

/**
 * The IM SDK's event listener. Events arrive on the SDK's background thread.
 */
public interface EMEventListener {

    void onEvent(EMNotifierEvent event);
}
