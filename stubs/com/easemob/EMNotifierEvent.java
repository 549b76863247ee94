// Stand-in for EMNotifierEvent (com.easemob, EaseMob IM SDK): in-process, no server.
package com.easemob;

/**
 * The IM SDK's event: a type plus its data (an EMMessage, or a List of them for
 * EventOfflineMessage).
 */
public class EMNotifierEvent {

    public enum Event {
        EventNewMessage,
        EventOfflineMessage,
        EventDeliveryAck,
        EventReadAck,
        EventNewCMDMessage,
        EventConversationListChanged
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
