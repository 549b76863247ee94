/*
 * Mutable pair of an int id and its display name.
 */
package unnamed;

public class IdNamePair {
    public int id;
    public String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
