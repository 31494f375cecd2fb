package app.event

/**
 * Marker event sent with a tag (sendTag); receiveTag passes on only events of this type.
 */
class FixedTag
