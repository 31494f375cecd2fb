/*
 * Forwards Animator lifecycle events to a FabAnimationCallback and tracks cancellation, so
 * completion is reported only for runs ending without a cancel.
 */
package app.fab.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CancellableAnimatorListener extends AnimatorListenerAdapter {

  public final FabAnimationCallback callback;

  public boolean cancelled;

  public CancellableAnimatorListener(FabAnimationCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    cancelled = true;

    callback.onCancelled();
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // End fires after a cancel too, so this hook runs for every finished run.
    callback.onAnimationEnd();

    // Only report completion when the animation was not cancelled.
    if (!cancelled) {
      callback.onAnimationCompleted();
    }
  }

  @Override
  public void onAnimationStart(Animator animator) {
    callback.onAnimationStart(animator);

    // Reset after the callback, so each new start forgets an earlier run's cancel.
    cancelled = false;
  }
}
