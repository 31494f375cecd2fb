/*
 * Bounds contract extended with checks for validity and emptiness.
 */
package ranges

public interface ClosedRange<T : Comparable<T>> : Bounded<T> {
    public fun isValid(): Boolean

    public fun isEmpty(): Boolean
}
