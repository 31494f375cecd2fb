package app.swipe;

/**
 * Process-wide touch coordinator for swipe-to-dismiss views: one shared instance (created on
 * first use by {@link SwipeDismissHelper}) whose lock guards the dismiss timeout.
 */
final class TouchManager {
    static TouchManager instance;

    final Object lock = new Object();
}
