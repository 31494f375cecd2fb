package app.target

/**
 * Where a load's drawables go: the placeholder, the error or the result ([DrawableCallback]);
 * T is the kind of view a [ViewTarget] wraps.
 */
interface Target<out T> : DrawableCallback
