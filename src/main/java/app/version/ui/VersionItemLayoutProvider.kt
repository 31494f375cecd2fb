/*
 * Returns its fixed layout whatever model and number it is given.
 */
package app.version.ui

class VersionItemLayoutProvider(private val layout: Int) : (Any, Int) -> Int {
  override fun invoke(obj: Any, number: Int): Int {
    return layout
  }
}
