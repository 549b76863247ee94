/*
 * Supplies one value on demand for the OnSubscribe sources to emit.
 */
package unnamed;

public interface ValueSupplier<M> {
    M get();
}
