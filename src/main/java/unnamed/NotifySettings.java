/*
 * Plain value holder for the notify screen: six on/off flags that start false and three texts that
 * start empty rather than null.
 */
package unnamed;

/**
 * The notification and friend-filter settings the notify screen shows.
 */
public class NotifySettings {
    public boolean notifyEnabled;
    public boolean soundEnabled;
    public boolean vibrateEnabled;
    public boolean friendLiveEnabled;
    public boolean friendAgeEnabled;
    public boolean friendHeightEnabled;
    /** The friend's place, "" when none is set. */
    public String friendLiveText = "";
    public String friendAgeText = "";
    public String friendHeightText = "";
}
