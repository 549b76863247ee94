// Stand-in for EaseMobException (com.easemob.exceptions, EaseMob IM SDK): in-process, no server.
package com.easemob.exceptions;

/**
 * The IM SDK's checked exception.
 */
public class EaseMobException extends Exception {

    public EaseMobException(String message) {
        super(message);
    }
}
