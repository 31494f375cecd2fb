/*
 * Declares paging steps: checking for more, advancing, reading a nullable page and resetting.
 */
package paging

interface Pager {

    fun hasMore(): Boolean

    fun advance()

    fun getPage(): List<Any>?

    fun reset()
}
