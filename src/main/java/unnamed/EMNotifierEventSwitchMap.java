package unnamed;

import com.easemob.EMNotifierEvent;

/**
 * Maps each EMNotifierEvent ordinal to a fixed case number from 1 to 4.
 */
public class EMNotifierEventSwitchMap {

    /**
     * Events not listed below map to 0.
     */
    public static final int[] $SwitchMap$com$easemob$EMNotifierEvent$Event = new int[EMNotifierEvent.Event.values().length];

    static {
        // Each entry is guarded, so the class still loads when the library lacks that constant.
        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventNewMessage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventOfflineMessage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventConversationListChanged.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$easemob$EMNotifierEvent$Event[EMNotifierEvent.Event.EventNewCMDMessage.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }

}
