package app.animator;

/**
 * The show/dismiss animation of a popup (PopupInfo.animator); nothing sets one yet, so popups appear and go
 * without animation.
 */
public abstract class PopupAnimator {
}
