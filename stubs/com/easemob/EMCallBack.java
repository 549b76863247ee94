// Stand-in for EMCallBack (com.easemob, EaseMob IM SDK): in-process, no server.
package com.easemob;

/**
 * The IM SDK's result callback of login, logout, send and download.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
