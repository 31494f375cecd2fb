package app.option

/** A value that is either present ([Some]) or absent ([None]). */
sealed class Option<out T>

object None : Option<Nothing>()

data class Some<out T>(val value: T) : Option<T>()
