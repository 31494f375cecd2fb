package app.account2

/**
 * Layout chooser that ignores model and position and always returns the layout id given at
 * construction.
 */
class StringInterfaceLayoutFactory(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
