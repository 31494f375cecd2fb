/*
 * Ignores its Unit argument and asks the fragment's view model to refresh.
 */
package app.mine

internal class RefreshUserClick(
   private val fragment: MineFragment
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        fragment.viewModel.refresh()
    }
}
