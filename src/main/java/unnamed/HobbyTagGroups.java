/*
 * A plain pair of lists, one for selected tags and one for the rest.
 */
package unnamed;

import java.util.List;

/**
 * Two HobbyTag lists. Either may be null, since nothing here initialises them.
 */
public class HobbyTagGroups {
    public List<HobbyTag> selected;
    public List<HobbyTag> unselected;
}
