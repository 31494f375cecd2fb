/*
 * Iterates an Int progression from first toward last by step, and stops once the value equal to
 * last has been returned.
 */
package ranges

internal class IntProgressionIterator(
    first: Int,
    private val last: Int,
    private val step: Int
) : IntIterator() {
    /**
     * Empty when step points away from last, e.g. first 5, last 1, step 1. next is then last, so
     * nextInt throws at once.
     */
    private var hasNextValue: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNextValue) first else last

    override fun hasNext(): Boolean = hasNextValue

    override fun nextInt(): Int {
        val nextTmp = next

        if (next == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            next += step
        }
        return nextTmp
    }
}
