/*
 * Closed Int range with step 1, built on IntProgression, with first and last exposed as start and
 * endInclusive. Any range whose first is greater than its last is empty. All empty ranges are
 * equal and hash to -1, and EMPTY is 1..0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ranges

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1),
    Bounded<Int> {

    override val start: Int get() = first

    override val endInclusive: Int get() = last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Non-empty example: 2..5 hashes to 31 * 2 + 5 = 67.
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun toString(): String = "$first..$last"

    public operator fun contains(value: Int): Boolean = first <= value && value <= last
    public companion object {
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
