/*
 * Lifecycle hooks that CancellableAnimatorListener calls during a FAB animation, plus visibility
 * queries and an AnimatorSet factory.
 */
package app.fab.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;

public interface FabAnimationCallback {

  void onShow();

  void onAnimationStart(Animator animator);

  void onAnimationEnd();

  void onAnimationCompleted();

  void onCancelled();

  boolean isVisible();

  int getVisibility();

  AnimatorSet createAnimator();
}
