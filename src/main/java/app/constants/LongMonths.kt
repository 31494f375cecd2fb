/*
 * Holds a private set of the month numbers with 31 days.
 */
package app.constants

object LongMonths {
    private val LONG_MONTHS = hashSetOf(1,3,5,7,8,10,12)

}
