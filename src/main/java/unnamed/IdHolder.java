/*
 * Mutable box around a single int id, set at construction.
 */
package unnamed;

public class IdHolder {

    public IdHolder(final int id) {
        this.value = id;
    }

    public int value;
}
