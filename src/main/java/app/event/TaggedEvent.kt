/*
 * Pairs an event with an optional tag; sendEvent leaves the tag null, so receiveTag skips such
 * events.
 */
package app.event

class TaggedEvent<T : Any>(val event : T, val tag: String?)
