package app.state

/**
 * Base of the page states a view model posts to its activity or fragment.
 */
abstract class UiState
