/*
 * Contract for anything with comparable inclusive start and end bounds.
 */
package ranges

public interface Bounded<T : Comparable<T>> {
    public val start: T
    public val endInclusive: T
}
