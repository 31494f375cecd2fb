/*
 * Layout lookup that returns one fixed row layout whatever the model and number.
 */
package app.version.ui

class VersionItemLayoutFallback(private val layout: Int) : (Any, Int) -> Int {
  override fun invoke(model: Any, number: Int): Int {
    return layout
  }
}
