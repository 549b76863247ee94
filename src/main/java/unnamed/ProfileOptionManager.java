/*
 * Lazily created singleton with no state that maps a constellation name to its position in
 * FilterOptions.zodiacSigns.
 */
package unnamed;

/**
 * Looks up the picker rows of profile values.
 */
public class ProfileOptionManager {

    private static ProfileOptionManager instance;

    public static synchronized ProfileOptionManager getInstance() {
        if (instance == null) {
            instance = new ProfileOptionManager();
        }
        return instance;
    }

    /**
     * The zero-based row of a constellation name in FilterOptions.zodiacSigns, -1 when unknown.
     */
    public int getConstellationIndex(String name) {
        for (int i = 0; i < FilterOptions.zodiacSigns.length; i++) {
            // equals is called on the table entry, so a null name never matches and gives -1.
            // Matching is exact and case-sensitive.
            if (FilterOptions.zodiacSigns[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
