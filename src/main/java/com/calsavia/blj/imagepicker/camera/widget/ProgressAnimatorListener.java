/*
 * Ends a recording when the progress arc runs its full length while the button is still held. It
 * marks the recording completed, reports finish, shrinks the button back and clears the arc.
 */
package com.calsavia.blj.imagepicker.camera.widget;

import android.animation.Animator;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
  public final CircleProgressButtonView circleView;

  public ProgressAnimatorListener(CircleProgressButtonView circleView) {
    super();
    this.circleView = circleView;
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    CircleProgressButtonView.LongPressListener l =
        circleView.longPressListener;
    // Cancelling on an early release also ends the animator, but pressed is already false then, so
    // this branch is skipped.
    if (l != null && circleView.pressed) {
      CircleProgressButtonView view = this.circleView;
      // Clearing pressed before animateRadius keeps the shrink animation's end listener from
      // starting a new recording.
      view.pressed = false;
      view.completed = true;
      l.onRecordFinish();
      view = this.circleView;
      this.circleView.animateRadius(
        view.outerRadius,
        circleView.normalOuterRadius,
        circleView.innerRadius,
        circleView.normalInnerRadius
      );
      view = this.circleView;
      view.sweepAngle = 0.0F;
      view.invalidate();
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
